/*
 * Binds RecordMainFragment's back button, pager and tab group from the given source, and releases
 * them again. bind creates a FragmentUnbinder whose constructor does the lookups, and unbind nulls
 * the same three fields.
 */
package com.zm.tsz.module.tab_home.money_record;

import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;
import com.zm.tsz.module.widget.MyViewPager;

public class RecordMainFragment$$ViewBinder<T extends RecordMainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new RecordMainFragment$$ViewBinder.FragmentUnbinder<>(target, finder, source);
  }

  protected static class FragmentUnbinder<T extends RecordMainFragment> implements Unbinder {
    protected T target;

    protected FragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // Each lookup is required: a missing or wrongly typed view fails at bind time, and the
      // quoted field name appears in that error.
      target.mBackIV = finder.<ImageView>findRequiredViewAsType(source, R.id.actionbar_back, "field 'mBackIV'", ImageView.class);
      target.viewpager = finder.<MyViewPager>findRequiredViewAsType(source, R.id.detail_pager, "field 'viewpager'", MyViewPager.class);
      target.tab_detail_menu = finder.<RadioGroup>findRequiredViewAsType(source, R.id.tab_detail_menu, "field 'tab_detail_menu'", RadioGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder throws, because the first call clears target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBackIV = null;
      target.viewpager = null;
      target.tab_detail_menu = null;

      // Dropping the reference lets the fragment be collected and marks this binding as spent.
      this.target = null;
    }
  }
}
