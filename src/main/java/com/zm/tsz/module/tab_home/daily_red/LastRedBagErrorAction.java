/*
 * Forwards an error from the last-packet lookup to DailyRedPacketPresenter.onLastRedBagError,
 * which leaves the screen unchanged.
 */
package com.zm.tsz.module.tab_home.daily_red;

import rx.functions.Action1;

final class LastRedBagErrorAction implements Action1<Throwable> {
  private final DailyRedPacketPresenter presenter;

  private LastRedBagErrorAction(DailyRedPacketPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Throwable p0) {
    presenter.onLastRedBagError(p0);
  }

  /**
   * Returns a new instance bound to the given presenter.
   */
  public static Action1<Throwable> create(DailyRedPacketPresenter presenter) {
    return new LastRedBagErrorAction(presenter);
  }
}
