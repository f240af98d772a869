/*
 * Connects DailyRedPacketActivity's view fields to the layout and releases them later. bind
 * returns an Unbinder whose constructor looks up each view by ID in source through the Finder and
 * stores it in the matching field; unbind sets the same fields back to null. The activity relies
 * on these fields being set before it attaches its click listeners in initView.
 */
package com.zm.tsz.module.tab_home.daily_red;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

public final class DailyRedPacketActivity$$ViewBinder implements ViewBinder<DailyRedPacketActivity> {
    @Override
    public Unbinder bind(Finder finder, DailyRedPacketActivity target, Object source) {
        return new ViewBinderUnbinder(target, finder, source);
    }

    private static final class ViewBinderUnbinder implements Unbinder {
        private DailyRedPacketActivity target;

        /**
         * Each lookup is required: a missing ID makes the bind fail, and the quoted field name is
         * used in that failure's message.
         */
        ViewBinderUnbinder(DailyRedPacketActivity target, Finder finder, Object source) {
            this.target = target;


            target.mMoneyTextView = finder.findRequiredViewAsType(source, R.id.dailyred_money, "field 'mMoneyTextView'", TextView.class);
            target.mRedContainer = finder.findRequiredView(source, R.id.dailyred_redcontain, "field 'mRedContainer'");
            target.mQiangImageView = finder.findRequiredViewAsType(source, R.id.dailyred_qiang, "field 'mQiangImageView'", ImageView.class);
            target.mBlankImageView = finder.findRequiredViewAsType(source, R.id.tag_blank, "field 'mBlankImageView'", ImageView.class);
            target.mUseTextView = finder.findRequiredViewAsType(source, R.id.dailyred_use, "field 'mUseTextView'", TextView.class);
            target.mNoteRedTextView = finder.findRequiredViewAsType(source, R.id.dailyred_note, "field 'mNoteRedTextView'", TextView.class);
            target.mTimeTextView = finder.findRequiredViewAsType(source, R.id.dailyred_time, "field 'mTimeTextView'", TextView.class);
            target.backView = finder.findRequiredView(source, R.id.dailyred_back, "field 'backView'");
        }

        /**
         * Works once: it clears the target reference, so a second call throws
         * IllegalStateException instead of clearing the fields again.
         */
        @Override
        public void unbind() {
            DailyRedPacketActivity target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mMoneyTextView = null;
            target.mRedContainer = null;
            target.mQiangImageView = null;
            target.mBlankImageView = null;
            target.mUseTextView = null;
            target.mNoteRedTextView = null;
            target.mTimeTextView = null;
            target.backView = null;

            this.target = null;
        }
    }
}
