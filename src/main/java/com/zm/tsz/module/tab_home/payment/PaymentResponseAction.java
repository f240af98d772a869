/*
 * The success callback for the withdraw request. It casts the response to BaseResponseModel and
 * passes it to onWithDrawSuccess.
 */
package com.zm.tsz.module.tab_home.payment;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class PaymentResponseAction implements Action1 {

  private final PayMentPresenterImpl presenter;

  private PaymentResponseAction(PayMentPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override public void call(java.lang.Object response) {
    presenter.onWithDrawSuccess((BaseResponseModel) response);
  }

  public static Action1 create(PayMentPresenterImpl presenter) {
    return new PaymentResponseAction(presenter);
  }
}
