/*
 * Binds DescriptFragment's annotated view fields to views found in the inflated layout and clears
 * them again on unbind. bind returns a Binding that holds the target; its constructor looks up
 * each required view by id and type, and unbind nulls the same eight fields.
 */
package com.zm.tsz.module.tab_me.descript;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

public class DescriptFragment$$ViewBinder<T extends DescriptFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // A new Binding per bind call lets each call be unbound on its own.
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends DescriptFragment> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if a view id is absent or of another type; the quoted field
      // name is used in that error message.
      target.titleId = finder.findRequiredViewAsType(source, R.id.title_id, "field 'titleId'", TextView.class);
      target.titleLeftArrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'titleLeftArrow'", ImageView.class);
      target.vip_tip_1 = finder.findRequiredViewAsType(source, R.id.vip_tip_1, "field 'vip_tip_1'", TextView.class);
      target.vip_tip_2 = finder.findRequiredViewAsType(source, R.id.vip_tip_2, "field 'vip_tip_2'", TextView.class);
      target.vip_tip_3 = finder.findRequiredViewAsType(source, R.id.vip_tip_3, "field 'vip_tip_3'", TextView.class);
      target.vip_tip_4 = finder.findRequiredViewAsType(source, R.id.vip_tip_4, "field 'vip_tip_4'", TextView.class);
      target.vip_tip_5 = finder.findRequiredViewAsType(source, R.id.vip_tip_5, "field 'vip_tip_5'", TextView.class);
      target.vip_tip_6 = finder.findRequiredViewAsType(source, R.id.vip_tip_6, "field 'vip_tip_6'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, since target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleId = null;
      target.titleLeftArrow = null;
      target.vip_tip_1 = null;
      target.vip_tip_2 = null;
      target.vip_tip_3 = null;
      target.vip_tip_4 = null;
      target.vip_tip_5 = null;
      target.vip_tip_6 = null;

      this.target = null;
    }
  }
}
