/*
 * An RxJava error callback that casts its argument to Throwable and sends it to
 * PayMentPresenterImpl.onWithDrawError.
 */
package com.zm.tsz.module.tab_home.payment;

import rx.functions.Action1;

final class PaymentErrorAction implements Action1 {

  private final PayMentPresenterImpl presenter;

  private PaymentErrorAction(PayMentPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override public void call(java.lang.Object throwable) {
    presenter.onWithDrawError((Throwable) throwable);
  }

  public static Action1 create(PayMentPresenterImpl presenter) {
    return new PaymentErrorAction(presenter);
  }
}
