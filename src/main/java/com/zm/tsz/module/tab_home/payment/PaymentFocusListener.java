/*
 * Forwards each focus change of a view, with its gained-or-lost flag, to
 * PayMentFragment.onFocusChanged. One listener per fragment can therefore serve several views.
 */
package com.zm.tsz.module.tab_home.payment;

import android.view.View;

final class PaymentFocusListener implements View.OnFocusChangeListener {

  private final PayMentFragment fragment;

  private PaymentFocusListener(PayMentFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onFocusChange(android.view.View view, boolean hasFocus) {
    fragment.onFocusChanged(view, hasFocus);
  }

  public static View.OnFocusChangeListener create(PayMentFragment fragment) {
    return new PaymentFocusListener(fragment);
  }
}
