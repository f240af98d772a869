/*
 * Connects PayMentFragment's view fields to a root view and clears them again. bind returns a
 * FragmentUnbinder whose constructor looks up each id with the findRequired methods, so a missing
 * view or a view of the wrong type fails at bind time. unbind nulls every field the constructor
 * set and then drops its fragment reference, so a second unbind throws IllegalStateException.
 */
package com.zm.tsz.module.tab_home.payment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.R;

public final class PayMentFragment$$ViewBinder implements ViewBinder<PayMentFragment> {
  @Override
  public Unbinder bind(Finder finder, PayMentFragment target, Object source) {
    return new PayMentFragment$$ViewBinder.FragmentUnbinder(target, finder, source);
  }

  private static final class FragmentUnbinder implements Unbinder {
    /**
     * Null after unbind, and unbind uses that null to detect that the bindings are already
     * cleared.
     */
    private PayMentFragment fragment;

    FragmentUnbinder(PayMentFragment fragment, Finder finder, Object source) {
      this.fragment = fragment;
      // The quoted field name only appears in the error raised when the view is missing.
      fragment.mBackIV = finder.findRequiredViewAsType(source, R.id.actionbar_back, "field 'mBackIV'", ImageView.class);
      fragment.mTitleTV = finder.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTitleTV'", TextView.class);
      fragment.mMoneyTV = finder.findRequiredViewAsType(source, R.id.pay_money, "field 'mMoneyTV'", TextView.class);
      // These three lookups have no type argument, because the fields are plain View.
      fragment.mTiXianView = finder.findRequiredView(source, R.id.money_tixian, "field 'mTiXianView'");
      fragment.mPayVipView = finder.findRequiredView(source, R.id.money_payvip, "field 'mPayVipView'");
      fragment.mCrashInHistoryView = finder.findRequiredView(source, R.id.money_crashin_history, "field 'mCrashInHistoryView'");
      fragment.embodiedAmount = finder.findRequiredViewAsType(source, R.id.embodiedAmount, "field 'embodiedAmount'", EditText.class);
      fragment.mChangeList = finder.findRequiredViewAsType(source, R.id.mChangeList, "field 'mChangeList'", TRecyclerView.class);
    }


    @Override
    public void unbind() {
      PayMentFragment fragment = this.fragment;
      // Stops a second unbind from running on a fragment that is already cleared.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      fragment.mBackIV = null;
      fragment.mTitleTV = null;
      fragment.mMoneyTV = null;
      fragment.mTiXianView = null;
      fragment.mPayVipView = null;
      fragment.mCrashInHistoryView = null;
      fragment.embodiedAmount = null;
      fragment.mChangeList = null;

      this.fragment = null;
    }
  }
}
