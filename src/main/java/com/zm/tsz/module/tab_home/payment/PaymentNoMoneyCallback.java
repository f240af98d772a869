/*
 * Connects NoMoneyDialog's share action to the fragment. Choosing share calls finishWithResult on
 * the PayMentFragment given at creation.
 */
package com.zm.tsz.module.tab_home.payment;

import com.zm.tsz.module.tab_home.payment.dialog.NoMoneyDialog;

final class PaymentNoMoneyCallback implements NoMoneyDialog.Callback {

  private final PayMentFragment fragment;

  private PaymentNoMoneyCallback(PayMentFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onShare() {
    fragment.finishWithResult();
  }

  public static NoMoneyDialog.Callback create(PayMentFragment fragment) {
    return new PaymentNoMoneyCallback(fragment);
  }
}
