/*
 * The success callback for the VIP price request. It casts the emitted value to NotVipModule and
 * passes it to onPriceLoaded.
 */
package com.zm.tsz.module.tab_home.payment;

import com.zm.tsz.module.vip.notvip.NotVipModule;

import rx.functions.Action1;

final class PaymentVipAction implements Action1 {

  private final PayMentPresenterImpl presenter;

  private PaymentVipAction(PayMentPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override public void call(java.lang.Object module) {
    presenter.onPriceLoaded((NotVipModule) module);
  }

  public static Action1 create(PayMentPresenterImpl presenter) {
    return new PaymentVipAction(presenter);
  }
}
