/*
 * Binds the fragment's eight view fields from an inflated layout and clears them again. bind
 * returns a FragmentUnbinder whose constructor looks up each view by id and writes it straight
 * into the fragment's package-visible fields. unbind nulls those same eight fields and then drops
 * its own reference to the fragment.
 */
package com.zm.tsz.module.tab_home.payment.CrashInRecord;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.R;

public final class CrashInRecordFragment$$ViewBinder implements ViewBinder<CrashInRecordFragment> {
  @Override
  public Unbinder bind(Finder finder, CrashInRecordFragment target, Object source) {
    return new FragmentUnbinder(target, finder, source);
  }

  private static final class FragmentUnbinder implements Unbinder {
    private CrashInRecordFragment fragment;

    FragmentUnbinder(CrashInRecordFragment fragment, Finder finder, Object source) {
      this.fragment = fragment;

      // Each required lookup fails if its id is missing from the layout, and the quoted field name
      // appears in that error.
      fragment.mBackIV = finder.findRequiredViewAsType(source, R.id.actionbar_back, "field 'mBackIV'", ImageView.class);
      fragment.mTitleTV = finder.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTitleTV'", TextView.class);
      fragment.mAlearyPayTV = finder.findRequiredViewAsType(source, R.id.crashrecord_alearypay, "field 'mAlearyPayTV'", TextView.class);
      fragment.mTotalTV = finder.findRequiredViewAsType(source, R.id.crashrecord_totalincome, "field 'mTotalTV'", TextView.class);
      fragment.mCrashingTV = finder.findRequiredViewAsType(source, R.id.crashrecord_crashing, "field 'mCrashingTV'", TextView.class);
      fragment.mRecycleView = finder.findRequiredViewAsType(source, R.id.crashrecord_list, "field 'mRecycleView'", TRecyclerView.class);
      // mRemindView is bound as a plain View, so no type check is made for it.
      fragment.mRemindView = finder.findRequiredView(source, R.id.crashrecord_reminder, "field 'mRemindView'");
      fragment.mHelpTV = finder.findRequiredViewAsType(source, R.id.crashrecord_help, "field 'mHelpTV'", TextView.class);
    }

    @Override
    public void unbind() {
      CrashInRecordFragment fragment = this.fragment;
      // A null fragment means unbind already ran, so a second call throws instead of passing
      // silently.
      if (fragment == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      fragment.mBackIV = null;
      fragment.mTitleTV = null;
      fragment.mAlearyPayTV = null;
      fragment.mTotalTV = null;
      fragment.mCrashingTV = null;
      fragment.mRecycleView = null;
      fragment.mRemindView = null;
      fragment.mHelpTV = null;

      // Clearing this reference is what lets a repeated unbind be detected.
      this.fragment = null;
    }
  }
}
