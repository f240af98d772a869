/*
 * Butter Knife binding for DetailInfoFragment. bind builds a Binding, which looks up each required
 * view by id in the source and assigns it to the fragment's package-private fields. unbind nulls
 * those same fields and then drops its target, so a Binding can be unbound only once. A missing
 * view or a view of the wrong type makes the lookup fail during bind, before the fragment uses any
 * field.
 */
package com.zm.tsz.module.tab_article.detail;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

/**
 * The type parameter lets one binder serve DetailInfoFragment and any subclass of it.
 */
public class DetailInfoFragment$$ViewBinder<T extends DetailInfoFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder is what the fragment keeps and later calls in onDestroy.
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends DetailInfoFragment> implements Unbinder {
        /**
         * Kept only so unbind can reach the fields; it is null once unbinding is done.
         */
        protected T target;

        protected Binding(T target, Finder finder, Object source) {
            this.target = target;
            // Each description string names the field in the error raised when that view is absent
            // or has an unexpected type.
            target.mActionRightIV = finder.findRequiredViewAsType(source, R.id.actionbar_right, "field 'mActionRightIV'", ImageView.class);
            target.mBackIV = finder.findRequiredViewAsType(source, R.id.actionbar_back, "field 'mBackIV'", ImageView.class);
            target.mTitleTV = finder.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTitleTV'", TextView.class);
            target.mViewGroup = finder.findRequiredViewAsType(source, R.id.webview_layout_main_layout, "field 'mViewGroup'", ViewGroup.class);
            target.mWebView = finder.findRequiredViewAsType(source, R.id.webview_layout_WV, "field 'mWebView'", WebView.class);
            target.mProgressBar = finder.findRequiredViewAsType(source, R.id.webview_progress, "field 'mProgressBar'", ProgressBar.class);
            target.detail_fee_id = finder.findRequiredViewAsType(source, R.id.detail_fee_id, "field 'detail_fee_id'", TextView.class);
            // tip_id is declared as a plain View, so the untyped lookup is enough and no cast is
            // applied.
            target.tip_id = finder.findRequiredView(source, R.id.tip_id, "field 'tip_id'");
            target.todayBuy = finder.findRequiredViewAsType(source, R.id.todayBuy, "field 'todayBuy'", LinearLayout.class);
            target.time0 = finder.findRequiredViewAsType(source, R.id.time0, "field 'time0'", TextView.class);
            target.time1 = finder.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
            target.time2 = finder.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
            target.time3 = finder.findRequiredViewAsType(source, R.id.time3, "field 'time3'", TextView.class);
            target.time4 = finder.findRequiredViewAsType(source, R.id.time4, "field 'time4'", TextView.class);
            target.time5 = finder.findRequiredViewAsType(source, R.id.time5, "field 'time5'", TextView.class);
            target.productNum = finder.findRequiredViewAsType(source, R.id.productNum, "field 'productNum'", TextView.class);
            target.productPrice = finder.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
            target.buyStatus = finder.findRequiredViewAsType(source, R.id.buyStatus, "field 'buyStatus'", TextView.class);
            target.productLayout = finder.findRequiredViewAsType(source, R.id.productLayout, "field 'productLayout'", LinearLayout.class);
            target.distanceTimeDesc = finder.findRequiredViewAsType(source, R.id.distanceTimeDesc, "field 'distanceTimeDesc'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of silently
            // doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // These assignments mirror the constructor one for one. A view added to the fragment
            // must be added to both lists, or its reference will outlive the binding.
            target.mActionRightIV = null;
            target.mBackIV = null;
            target.mTitleTV = null;
            target.mViewGroup = null;
            target.mWebView = null;
            target.mProgressBar = null;
            target.detail_fee_id = null;
            target.tip_id = null;
            target.todayBuy = null;
            target.time0 = null;
            target.time1 = null;
            target.time2 = null;
            target.time3 = null;
            target.time4 = null;
            target.time5 = null;
            target.productNum = null;
            target.productPrice = null;
            target.buyStatus = null;
            target.productLayout = null;
            target.distanceTimeDesc = null;
            // Clearing target last is what makes the guard above trip on a repeated call.
            this.target = null;
        }
    }
}
