/*
 * ButterKnife view binder for SaidFragment: bind creates a SaidFragmentBinding that looks up six
 * views in source and assigns them to the fragment's annotated fields, and unbind later sets those
 * fields back to null. The binding keeps the fragment as target, and that reference is what allows
 * exactly one unbind.
 */
package com.zm.tsz.module.tab_me.said;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

public class SaidFragment$$ViewBinder<T extends SaidFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SaidFragmentBinding<>(target, finder, source);
  }

  protected static class SaidFragmentBinding<T extends SaidFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup fails with an exception if the id is absent or the view has another type; the
     * quoted field text is used in that error.
     */
    protected SaidFragmentBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mActionRightIV = finder.findRequiredViewAsType(source, R.id.actionbar_right, "field 'mActionRightIV'", TextView.class);
      target.mBackIV = finder.findRequiredViewAsType(source, R.id.actionbar_back, "field 'mBackIV'", ImageView.class);
      target.mTitleTV = finder.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTitleTV'", TextView.class);
      target.vipPrice = finder.findRequiredViewAsType(source, R.id.vipPrice, "field 'vipPrice'", TextView.class);
      target.vipLayout = finder.findRequiredViewAsType(source, R.id.vipLayout, "field 'vipLayout'", LinearLayout.class);
      target.vip_pay = finder.findRequiredViewAsType(source, R.id.vip_pay, "field 'vip_pay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // A second unbind finds target already null and throws; clearing the fields lets the
      // fragment drop its views.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mActionRightIV = null;
      target.mBackIV = null;
      target.mTitleTV = null;
      target.vipPrice = null;
      target.vipLayout = null;
      target.vip_pay = null;

      this.target = null;
    }
  }
}
