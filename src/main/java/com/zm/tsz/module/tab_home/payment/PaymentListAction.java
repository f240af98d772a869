/*
 * The success callback for the exchange-type list request. It casts the emitted value to a raw
 * ArrayList and gives it to onChangeTypesLoaded.
 */
package com.zm.tsz.module.tab_home.payment;

import java.util.ArrayList;

import rx.functions.Action1;

final class PaymentListAction implements Action1 {

  private final PayMentPresenterImpl presenter;

  private PaymentListAction(PayMentPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override public void call(java.lang.Object list) {
    presenter.onChangeTypesLoaded((ArrayList) list);
  }

  public static Action1 create(PayMentPresenterImpl presenter) {
    return new PaymentListAction(presenter);
  }
}
