/*
 * Butter Knife binder for AppRateFragment. bind creates an unbinder whose constructor looks up
 * thirteen views in source by resource id and writes them into the fragment's fields at once. Its
 * unbind sets those same thirteen fields back to null. Every lookup is a required one, so a
 * missing id or a view of another class makes binding fail with an exception instead of leaving a
 * null field. The unbinder holds the fragment until unbind clears it, and a second unbind throws.
 */
package com.zm.tsz.module.tab_appcomment.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.inmobi.ads.InMobiBanner;
import com.zm.tsz.R;
import com.zm.tsz.widget.PersonAndMsgWidget;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppRateFragment$$ViewBinder implements ViewBinder<AppRateFragment> {

    /**
     * Binding is done inside the unbinder's constructor, so the fragment's fields are already set
     * when this returns. The caller keeps the returned Unbinder to release them later.
     */
    @Override
    public Unbinder bind(Finder finder, final AppRateFragment target, Object source) {
        return new AppRateFragmentUnbinder(target, finder, source);
    }

    /**
     * The target is held between bind and unbind; a null target means the bindings were already
     * cleared.
     */
    private static final class AppRateFragmentUnbinder implements Unbinder {
        private AppRateFragment target;

        AppRateFragmentUnbinder(AppRateFragment target, Finder finder, Object source) {
            this.target = target;
            // The quoted field name is used only in the failure message when the id is absent or
            // the view has a different class.
            target.mHeaderContainer = finder.findRequiredViewAsType(source, R.id.news_headtab, "field 'mHeaderContainer'", LinearLayout.class);
            target.mPesonWidget = finder.findRequiredViewAsType(source, R.id.apprate_widget, "field 'mPesonWidget'", PersonAndMsgWidget.class);
            target.mNewsTabLineTextView = finder.findRequiredViewAsType(source, R.id.news_tabline, "field 'mNewsTabLineTextView'", TextView.class);
            target.mTRecyclerView = finder.findRequiredViewAsType(source, R.id.TRecyclerView, "field 'mTRecyclerView'", TRecyclerView.class);
            // The class passed here must match the declared type of the fragment field, which is a
            // TextView for mEmptyIv.
            target.mEmptyIv = finder.findRequiredViewAsType(source, R.id.apprate_empty, "field 'mEmptyIv'", TextView.class);
            target.mIncomeTv = finder.findRequiredViewAsType(source, R.id.apprate_income, "field 'mIncomeTv'", TextView.class);
            target.mCountTv = finder.findRequiredViewAsType(source, R.id.apprate_count, "field 'mCountTv'", TextView.class);
            target.mAdLayout = finder.findRequiredViewAsType(source, R.id.newsfg_ad, "field 'mAdLayout'", LinearLayout.class);
            target.mCloseIv = finder.findRequiredViewAsType(source, R.id.newsfg_close, "field 'mCloseIv'", ImageView.class);
            target.vip_id = finder.findRequiredViewAsType(source, R.id.vip_id, "field 'vip_id'", TextView.class);
            target.person_head = finder.findRequiredViewAsType(source, R.id.person_head, "field 'person_head'", CircleImageView.class);
            target.vip_bg = finder.findRequiredViewAsType(source, R.id.vip_bg, "field 'vip_bg'", LinearLayout.class);
            target.bannerAd = finder.findRequiredViewAsType(source, R.id.banner, "field 'bannerAd'", InMobiBanner.class);
        }

        @Override
        public void unbind() {
            AppRateFragment target = this.target;
            // Calling unbind twice reaches a null target and throws, rather than silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mHeaderContainer = null;
            target.mPesonWidget = null;
            target.mNewsTabLineTextView = null;
            target.mTRecyclerView = null;
            target.mEmptyIv = null;
            target.mIncomeTv = null;
            target.mCountTv = null;
            target.mAdLayout = null;
            target.mCloseIv = null;
            target.vip_id = null;
            target.person_head = null;
            target.vip_bg = null;
            target.bannerAd = null;

            // Dropping the reference stops the unbinder from keeping the fragment alive, and makes
            // any later unbind throw.
            this.target = null;
        }
    }
}
