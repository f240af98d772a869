/*
 * An RxJava error callback that casts its argument to Throwable and hands it to the presenter's
 * onPriceError.
 */
package com.zm.tsz.module.tab_home.payment;

import rx.functions.Action1;

final class PaymentFailureAction implements Action1 {

  private final PayMentPresenterImpl presenter;

  private PaymentFailureAction(PayMentPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override public void call(java.lang.Object throwable) {
    presenter.onPriceError((Throwable) throwable);
  }

  public static Action1 create(PayMentPresenterImpl presenter) {
    return new PaymentFailureAction(presenter);
  }
}
