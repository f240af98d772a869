/*
 * Connects ArticleFragment's view fields to the views of an inflated layout, and later disconnects
 * them. bind hands all the work to BindingUnbinder. Its constructor looks up each required id in
 * source through the Finder and writes the result into the matching fragment field. unbind nulls
 * those same fields and forgets the target, so each binding can be cleared only once.
 */
package com.zm.tsz.module.tab_article;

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

public final class ArticleFragment$$ViewBinder implements ViewBinder<ArticleFragment> {
    @Override
    public Unbinder bind(Finder finder, ArticleFragment target, Object source) {
        // Every lookup runs in the constructor, so a missing or wrongly typed view fails at bind
        // time rather than at first use.
        return new BindingUnbinder(target, finder, source);
    }

    private static final class BindingUnbinder implements Unbinder {
        /**
         * Set in the constructor and non-null until unbind; null afterwards marks the bindings as
         * already cleared.
         */
        private ArticleFragment target;

        BindingUnbinder(ArticleFragment target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws when the id is absent from source or the view is not
            // of the given class; the quoted field name is only used in that error message.
            target.mHeaderContainer = finder.findRequiredViewAsType(source, R.id.news_headtab, "field 'mHeaderContainer'", LinearLayout.class);
            target.mTRecyclerView = finder.findRequiredViewAsType(source, R.id.TRecyclerView, "field 'mTRecyclerView'", TRecyclerView.class);
            target.mNewsTabLineTextView = finder.findRequiredViewAsType(source, R.id.news_tabline, "field 'mNewsTabLineTextView'", TextView.class);
            target.mWidget = finder.findRequiredViewAsType(source, R.id.newsfg_widget, "field 'mWidget'", PersonAndMsgWidget.class);
            // These two fields are plain View, so only the view's presence is checked, not its
            // type.
            target.mContentView = finder.findRequiredView(source, R.id.news_content, "field 'mContentView'");
            target.mTypesRetryView = finder.findRequiredView(source, R.id.newsfg_types_retry, "field 'mTypesRetryView'");
            target.mDataEmptyView = finder.findRequiredViewAsType(source, R.id.data_refresh, "field 'mDataEmptyView'", TextView.class);
            target.mAdLayout = finder.findRequiredViewAsType(source, R.id.newsfg_ad, "field 'mAdLayout'", LinearLayout.class);
            target.mCloseIv = finder.findRequiredViewAsType(source, R.id.newsfg_close, "field 'mCloseIv'", ImageView.class);
            target.vip_id = finder.findRequiredViewAsType(source, R.id.vip_id, "field 'vip_id'", TextView.class);
            target.person_head = finder.findRequiredViewAsType(source, R.id.person_head, "field 'person_head'", CircleImageView.class);
            target.vip_bg = finder.findRequiredViewAsType(source, R.id.vip_bg, "field 'vip_bg'", LinearLayout.class);
            target.bannerAd = finder.findRequiredViewAsType(source, R.id.banner, "field 'bannerAd'", InMobiBanner.class);
        }

        @Override
        public void unbind() {
            ArticleFragment target = this.target;
            // A second unbind call reaches this branch and throws rather than doing nothing.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Each field assigned in the constructor is nulled here, so the fragment keeps no
                // references to views after unbind.
                target.mHeaderContainer = null;
                target.mTRecyclerView = null;
                target.mNewsTabLineTextView = null;
                target.mWidget = null;
                target.mContentView = null;
                target.mTypesRetryView = null;
                target.mDataEmptyView = null;
                target.mAdLayout = null;
                target.mCloseIv = null;
                target.vip_id = null;
                target.person_head = null;
                target.vip_bg = null;
                target.bannerAd = null;
                // The target is cleared last, which arms the guard above for any later call.
                this.target = null;
            }
        }
    }
}
