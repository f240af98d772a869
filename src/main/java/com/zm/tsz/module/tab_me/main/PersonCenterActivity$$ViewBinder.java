/*
 * Butter Knife binder for PersonCenterActivity. bind returns an unbinder whose constructor finds
 * the title TextView in the source and stores it on the activity, and whose unbind clears that
 * field again.
 */
package com.zm.tsz.module.tab_me.main;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

// Generated code from Butter Knife. Do not modify!
public final class PersonCenterActivity$$ViewBinder implements ViewBinder<PersonCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonCenterActivity target, Object source) {
    return new ActivityUnbinder(target, finder, source);
  }

  private static final class ActivityUnbinder implements Unbinder {
    private PersonCenterActivity target;

    ActivityUnbinder(PersonCenterActivity target, Finder finder, Object source) {
      // target stays set until unbind and then becomes null, which marks the bindings as cleared.
      this.target = target;

      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
      PersonCenterActivity target = this.target;
      // A second unbind throws here because the first call nulled target, so each binding can be
      // released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tv_title = null;
    }
  }
}
