/*
 * ButterKnife binder for NestFragment. bind looks up the three action bar views in the source and
 * stores them in the fragment's fields. unbind sets those fields to null again and may run only
 * once per binding.
 */
package com.zm.tsz.module.tab_me.nest;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

public class NestFragment$$ViewBinder<T extends NestFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends NestFragment> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is a required one, cast to the given widget type; the quoted string names the
      // field for the library's error message.
      target.mActionRightIV = finder.findRequiredViewAsType(source, R.id.actionbar_right, "field 'mActionRightIV'", ImageView.class);
      target.mBackIV = finder.findRequiredViewAsType(source, R.id.actionbar_back, "field 'mBackIV'", ImageView.class);
      target.mTitleTV = finder.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTitleTV'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mActionRightIV = null;
      target.mBackIV = null;
      target.mTitleTV = null;

      this.target = null;
    }
  }
}
