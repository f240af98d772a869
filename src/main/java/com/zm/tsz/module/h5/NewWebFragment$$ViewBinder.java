/*
 * Butter Knife binding for NewWebFragment. bind looks up each required view in the source by id,
 * checks its type and assigns it to the fragment's package-visible field. The returned Unbinder
 * sets those same six fields back to null, so the layout must contain all six ids for binding to
 * succeed.
 */
package com.zm.tsz.module.h5;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

// Generated code from Butter Knife. Do not modify!
public final class NewWebFragment$$ViewBinder implements ViewBinder<NewWebFragment> {
  @Override public Unbinder bind(Finder finder, final NewWebFragment target, Object source) {
    return new BindingUnbinder(target, finder, source);
  }

  private static final class BindingUnbinder implements Unbinder {
    /**
     * Held only until unbind clears it, which lets a second unbind call be detected.
     */
    private NewWebFragment target;

    BindingUnbinder(NewWebFragment target, Finder finder, Object source) {
      this.target = target;

      // Field names here must match the fragment's @BindView fields, which must not be private for
      // these direct assignments to compile.
      target.mActionRightIV = finder.findRequiredViewAsType(source, R.id.actionbar_right, "field 'mActionRightIV'", ImageView.class);
      target.mBackIV = finder.findRequiredViewAsType(source, R.id.actionbar_back, "field 'mBackIV'", ImageView.class);
      target.mTitleTV = finder.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTitleTV'", TextView.class);
      target.mViewGroup = finder.findRequiredViewAsType(source, R.id.webview_layout_main_layout, "field 'mViewGroup'", ViewGroup.class);
      target.mWebView = finder.findRequiredViewAsType(source, R.id.webview_layout_WV, "field 'mWebView'", WebView.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.webview_progress, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override public void unbind() {
      NewWebFragment target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mActionRightIV = null;
      target.mBackIV = null;
      target.mTitleTV = null;
      target.mViewGroup = null;
      target.mWebView = null;
      target.mProgressBar = null;

      // Dropping the reference releases the fragment for collection.
      this.target = null;
    }
  }
}
