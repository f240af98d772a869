/*
 * ButterKnife binder for MyOrderFragment. The constructor looks up the title bar, the tab header
 * and its underline, the content area, the paged list, the loading container and the empty-state
 * view, and stores each in the matching fragment field. unbind clears the same nine fields and
 * drops its target. A binding can be unbound only once.
 */
package com.zm.tsz.module.tab_me.order;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.R;

public class MyOrderFragment$$ViewBinder<T extends MyOrderFragment> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends MyOrderFragment> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required and cast to the stated widget type, so the layout must contain
      // each of these ids with a matching view class.
      target.titleId = finder.findRequiredViewAsType(source, R.id.title_id, "field 'titleId'", TextView.class);
      target.titleLeftArrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'titleLeftArrow'", ImageView.class);
      target.headLayout = finder.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", FrameLayout.class);
      target.mHeaderContainer = finder.findRequiredViewAsType(source, R.id.news_headtab, "field 'mHeaderContainer'", LinearLayout.class);
      target.mNewsTabLineTextView = finder.findRequiredViewAsType(source, R.id.news_tabline, "field 'mNewsTabLineTextView'", TextView.class);
      target.newsContent = finder.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", LinearLayout.class);
      target.mTRecyclerView = finder.findRequiredViewAsType(source, R.id.TRecyclerView, "field 'mTRecyclerView'", TRecyclerView.class);
      target.loadingcontainer = finder.findRequiredViewAsType(source, R.id.loadingcontainer, "field 'loadingcontainer'", RelativeLayout.class);
      // Although the field is named like an image, it is bound as a TextView under the
      // apprate_empty id.
      target.mEmptyIv = finder.findRequiredViewAsType(source, R.id.apprate_empty, "field 'mEmptyIv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After a first unbind target is null, so calling again throws rather than clearing fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleId = null;
      target.titleLeftArrow = null;
      target.headLayout = null;
      target.mHeaderContainer = null;
      target.mNewsTabLineTextView = null;
      target.newsContent = null;
      target.mTRecyclerView = null;
      target.loadingcontainer = null;
      target.mEmptyIv = null;

      // Dropping the target lets the fragment be collected and marks the binding as used.
      this.target = null;
    }
  }
}
