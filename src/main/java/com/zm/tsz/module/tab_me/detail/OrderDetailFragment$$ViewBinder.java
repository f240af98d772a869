/*
 * Binds the six view fields of an OrderDetailFragment by looking each one up under source by
 * resource id and casting it to the field's type, and clears them again on unbind. bind returns an
 * unbinder that holds the target, so bind and then unbind pair once per binding.
 */
package com.zm.tsz.module.tab_me.detail;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

public class OrderDetailFragment$$ViewBinder<T extends OrderDetailFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        return new ViewBindingUnbinder<>(target, finder, source);
    }

    protected static class ViewBindingUnbinder<T extends OrderDetailFragment> implements Unbinder {
        protected T target;

        protected ViewBindingUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: a missing view or one of the wrong type fails here with the
            // quoted field description, instead of leaving a null field for later code to trip
            // over.
            target.mActionRightIV = finder.findRequiredViewAsType(source, R.id.actionbar_right, "field 'mActionRightIV'", ImageView.class);
            target.mBackIV = finder.findRequiredViewAsType(source, R.id.actionbar_back, "field 'mBackIV'", ImageView.class);
            target.mTitleTV = finder.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTitleTV'", TextView.class);
            target.mViewGroup = finder.findRequiredViewAsType(source, R.id.webview_layout_main_layout, "field 'mViewGroup'", ViewGroup.class);
            target.mWebView = finder.findRequiredViewAsType(source, R.id.webview_layout_WV, "field 'mWebView'", WebView.class);
            target.mProgressBar = finder.findRequiredViewAsType(source, R.id.webview_progress, "field 'mProgressBar'", ProgressBar.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // target doubles as the cleared flag, because it is null only after a completed
            // unbind, so a second call is rejected rather than silently repeated.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mActionRightIV = null;
            target.mBackIV = null;
            target.mTitleTV = null;
            target.mViewGroup = null;
            target.mWebView = null;
            target.mProgressBar = null;

            // Dropping the reference last lets the fragment be collected and marks this unbinder
            // as spent.
            this.target = null;
        }
    }
}
