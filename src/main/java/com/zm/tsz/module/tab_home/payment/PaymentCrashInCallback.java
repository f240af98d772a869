/*
 * Turns a CrashInDialog submission into a call to PayMentFragment.withDraw. The text fixed at
 * creation goes in front of the dialog's two submitted values.
 */
package com.zm.tsz.module.tab_home.payment;

import com.zm.tsz.module.tab_home.payment.dialog.CrashInDialog;

final class PaymentCrashInCallback implements CrashInDialog.Callback {

  private final PayMentFragment fragment;

  private final String text;

  private PaymentCrashInCallback(PayMentFragment fragment, String text) {
    this.fragment = fragment;
    this.text = text;
  }

  @Override public void onSubmit(String first, String second) {
    // The argument order is the stored text, then first, then second, exactly as received.
    fragment.withDraw(text, first, second);
  }

  public static CrashInDialog.Callback create(PayMentFragment fragment, String text) {
    return new PaymentCrashInCallback(fragment, text);
  }
}
