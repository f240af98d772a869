/*
 * Forwards the last-packet result to DailyRedPacketPresenter.onLastRedBagLoaded, which shows its
 * amount when one is present.
 */
package com.zm.tsz.module.tab_home.daily_red;

import com.zm.tsz.module.tab_home.daily_red.model.DailyRedPacketLasterModel;

import rx.functions.Action1;

final class LastRedBagSuccessAction implements Action1<Object> {
  private final DailyRedPacketPresenter presenter;

  private LastRedBagSuccessAction(DailyRedPacketPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The cast matches the DailyRedPacketLasterModel type emitted by getLastRedBag.
   */
  @Override
  public void call(Object p0) {
    presenter.onLastRedBagLoaded((DailyRedPacketLasterModel) p0);
  }

  public static Action1<Object> create(DailyRedPacketPresenter presenter) {
    return new LastRedBagSuccessAction(presenter);
  }
}
