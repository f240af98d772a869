/*
 * Binds ArticleActivity's tv_title and clears it again. bind wraps the target in a FieldUnbinder
 * whose constructor sets the field through a required lookup, and unbind later nulls both that
 * field and the held activity.
 */
package com.zm.tsz.module.tab_article;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

public final class ArticleActivity$$ViewBinder implements ViewBinder<ArticleActivity> {

  @Override
  public Unbinder bind(Finder finder, ArticleActivity target, Object source) {
    return new ArticleActivity$$ViewBinder.FieldUnbinder(target,finder,source);
  }

  private final static class FieldUnbinder implements Unbinder {
    private ArticleActivity mActivity;


    FieldUnbinder(ArticleActivity activity, Finder finder, Object source) {
      this.mActivity = activity;

      // Resource lookup for tv_title.
      activity.tv_title = finder.findRequiredViewAsType(source,R.id.tv_title,"field 'tv_title'",TextView.class);
    }

    @Override
    public void unbind() {
      ArticleActivity activity = this.mActivity;
      // Because mActivity is nulled on the first unbind, a second call lands here and throws.
      if(activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        activity.tv_title = null;
        this.mActivity = null;
      }
    }
  }
}
