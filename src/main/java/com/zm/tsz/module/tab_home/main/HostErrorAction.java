package com.zm.tsz.module.tab_home.main;

import rx.functions.Action1;

/**
 * Passes a failed random host request on to the home presenter.
 */
final class HostErrorAction implements Action1<Throwable> {
  private final HomePresenterImpl presenter;

  private HostErrorAction(HomePresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1<Throwable> create(HomePresenterImpl presenter) {
    return new HostErrorAction(presenter);
  }

  @Override
  public void call(Throwable error) {
    this.presenter.onRandomHostError(error);
  }
}
