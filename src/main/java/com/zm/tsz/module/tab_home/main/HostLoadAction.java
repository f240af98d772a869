package com.zm.tsz.module.tab_home.main;

import rx.functions.Action1;

/**
 * Passes the random host returned by the server on to the home presenter.
 */
final class HostLoadAction implements Action1<String> {
  private final HomePresenterImpl presenter;

  private HostLoadAction(HomePresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1<String> create(HomePresenterImpl presenter) {
    return new HostLoadAction(presenter);
  }

  /**
   * Runs on each host value the request emits and hands it to the presenter unchanged; any null or
   * empty check is left to the presenter.
   */
  @Override
  public void call(String host) {
    this.presenter.onRandomHost(host);
  }
}
