/*
 * Binds the fragment's back button, image layout and phone text field to their views, and clears
 * them again. bind wraps the target in an unbinder whose constructor finds each view by id and
 * requires it to exist and have the given type. unbind sets those fields and the stored target to
 * null.
 */
package com.zm.tsz.module.tab_appcomment.taskview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;
import com.zm.tsz.module.widget.DynImageLayout;

public final class TaskViewFragment$$ViewBinder implements ViewBinder<TaskViewFragment> {

  @Override
  public Unbinder bind(Finder finder, TaskViewFragment target, Object source) {
    return new TaskViewFragment$$ViewBinder.FragmentUnbinder(target, finder, source);
  }

  private static final class FragmentUnbinder implements Unbinder {
    private TaskViewFragment target;

    FragmentUnbinder(TaskViewFragment target, Finder finder, Object source) {
      this.target = target;
      
      target.mBackIv = finder.findRequiredViewAsType(source, R.id.appdetail_back, "field 'mBackIv'", ImageView.class);
      target.mDyImageLayout = finder.findRequiredViewAsType(source, R.id.taskview_dyimage, "field 'mDyImageLayout'", DynImageLayout.class);
      target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.taskview_phone, "field 'mPhoneTv'", TextView.class);
    }

    @Override
    public void unbind() {
      TaskViewFragment target = this.target;
      // A second unbind finds target already null and throws, so each unbinder can be released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mBackIv = null;
      target.mDyImageLayout = null;
      target.mPhoneTv = null;
      this.target = null;
    }
  }
}
