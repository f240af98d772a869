/*
 * Binds the four views that SubmitTaskFragment marks with @BindView, looking each up by id in the
 * source and storing it in the fragment's field; unbind clears them again.
 */
package com.zm.tsz.module.tab_appcomment.submittask;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;
import com.zm.tsz.module.widget.DynImageLayout;

public final class SubmitTaskFragment$$ViewBinder implements ViewBinder<SubmitTaskFragment> {
  @Override
  public Unbinder bind(Finder finder, final SubmitTaskFragment target, Object source) {
    return new SubmitTaskFragment$$ViewBinder.FieldBinder(target, finder, source);
  }

  private static final class FieldBinder implements Unbinder {
    private SubmitTaskFragment target;

    FieldBinder(final SubmitTaskFragment target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws an exception naming the field if the id is missing or the
      // view has another type, so the layout must contain all four ids.
      target.mBackIv = finder.findRequiredViewAsType(source, R.id.appdetail_back, "field 'mBackIv'", ImageView.class);
      target.mDynImageLayout = finder.findRequiredViewAsType(source, R.id.submit_dylayout, "field 'mDynImageLayout'", DynImageLayout.class);
      target.mNameEt = finder.findRequiredViewAsType(source, R.id.submit_name, "field 'mNameEt'", EditText.class);
      target.mSumbitBtn = finder.findRequiredViewAsType(source, R.id.submit_do, "field 'mSumbitBtn'", Button.class);
    }

    @Override
    public void unbind() {
      SubmitTaskFragment target = this.target;
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBackIv = null;
      target.mDynImageLayout = null;
      target.mNameEt = null;
      target.mSumbitBtn = null;

      // Dropping target here is what makes a repeated unbind detectable.
      this.target = null;
    }
  }
}
