/*
 * Forwards a fetched red packet to DailyRedPacketPresenter.onRedBagLoaded.
 */
package com.zm.tsz.module.tab_home.daily_red;

import com.zm.tsz.module.tab_home.daily_red.model.DailyRedPacketModel;

import rx.functions.Action1;

final class FetchSuccessAction implements Action1<Object> {
  private final DailyRedPacketPresenter presenter;

  private FetchSuccessAction(DailyRedPacketPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The cast holds because the subscribed Observable emits DailyRedPacketModel; any other type
   * would throw ClassCastException.
   */
  @Override
  public void call(Object p0) {
    presenter.onRedBagLoaded((DailyRedPacketModel) p0);
  }

  public static Action1<Object> create(DailyRedPacketPresenter presenter) {
    return new FetchSuccessAction(presenter);
  }
}
