/*
 * Forwards an error from the red packet fetch to DailyRedPacketPresenter.onRedBagError.
 */
package com.zm.tsz.module.tab_home.daily_red;

import rx.functions.Action1;

final class FetchErrorAction implements Action1<Throwable> {
  private final DailyRedPacketPresenter presenter;

  private FetchErrorAction(DailyRedPacketPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Throwable p0) {
    presenter.onRedBagError(p0);
  }

  /**
   * Each call returns a new instance tied to the given presenter.
   */
  public static Action1<Throwable> create(DailyRedPacketPresenter presenter) {
    return new FetchErrorAction(presenter);
  }
}
