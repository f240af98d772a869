/*
 * Connects RankActivity's nine view fields to the views found by id in the given source, and later
 * clears them. bind creates an unbinder whose constructor does every lookup at once. unbind sets
 * each field back to null and drops its reference to the activity, so the two calls must be paired
 * and unbind may run only once.
 */
package com.zm.tsz.module.tab_home.rank;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.R;

public final class RankActivity$$ViewBinder implements ViewBinder<RankActivity> {
    @Override
    public Unbinder bind(Finder finder, RankActivity target, Object source) {
        return new RankActivityUnbinder(target, finder, source);
    }

    private static final class RankActivityUnbinder implements Unbinder {
        private RankActivity target;

        /**
         * Each lookup is required and typed, so a missing id or a view of another class fails
         * here, before any field is used; the quoted string names the field in that failure.
         */
        RankActivityUnbinder(RankActivity target, Finder finder, Object source) {
            this.target = target;

            target.rank_back = finder.findRequiredViewAsType(source, R.id.rank_back, "field 'rank_back'", ImageView.class);
            target.rank_list = finder.findRequiredViewAsType(source, R.id.rank_list, "field 'rank_list'", TRecyclerView.class);
            target.rank_item_id = finder.findRequiredViewAsType(source, R.id.rank_item_id, "field 'rank_item_id'", LinearLayout.class);
            target.rank_num_id = finder.findRequiredViewAsType(source, R.id.rank_num_id, "field 'rank_num_id'", TextView.class);
            target.rank_img_id = finder.findRequiredViewAsType(source, R.id.rank_img_id, "field 'rank_img_id'", ImageView.class);
            target.rank_name_id = finder.findRequiredViewAsType(source, R.id.rank_name_id, "field 'rank_name_id'", TextView.class);
            target.rank_money_id = finder.findRequiredViewAsType(source, R.id.rank_money_id, "field 'rank_money_id'", TextView.class);
            target.rank_level_id = finder.findRequiredViewAsType(source, R.id.rank_level_id, "field 'rank_level_id'", TextView.class);
            target.rank_go_id = finder.findRequiredViewAsType(source, R.id.rank_go_id, "field 'rank_go_id'", ImageView.class);
        }

        @Override
        public void unbind() {
            // A null target means unbind has already run, so a second call throws instead of
            // silently doing nothing.
            RankActivity target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.rank_back = null;
            target.rank_list = null;
            target.rank_item_id = null;
            target.rank_num_id = null;
            target.rank_img_id = null;
            target.rank_name_id = null;
            target.rank_money_id = null;
            target.rank_level_id = null;
            target.rank_go_id = null;


            // Clearing the target last is what makes a repeated unbind detectable.
            this.target = null;
        }
    }
}
