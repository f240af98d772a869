/*
 * Assigns the activity's list and back-button fields from views found by id in the given source,
 * and sets both back to null on unbind.
 */
package com.zm.tsz.module.tab_home.daily_task;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.R;

public final class DailyTaskActivity$$ViewBinder implements ViewBinder<DailyTaskActivity> {
  @Override public Unbinder bind(Finder finder, DailyTaskActivity target, Object source) {
    return new ViewUnbinder(target, finder, source);
  }

  private static final class ViewUnbinder implements Unbinder {
    private DailyTaskActivity activity;

    ViewUnbinder(DailyTaskActivity activity, Finder finder, Object source) {
      this.activity = activity;

      activity.dailytask_list = finder.findRequiredViewAsType(source, R.id.dailytask_list, "field 'dailytask_list'", TRecyclerView.class);
      activity.dailytask_back = finder.findRequiredViewAsType(source, R.id.dailytask_back, "field 'dailytask_back'", ImageView.class);
    }

    @Override public void unbind() {
      DailyTaskActivity activity = this.activity;
      // A second unbind finds the reference already cleared and throws, so each unbinder works
      // only once.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");

      activity.dailytask_list = null;
      activity.dailytask_back = null;

      // Dropping the reference lets the activity be collected and marks this unbinder as spent.
      this.activity = null;
    }
  }
}
