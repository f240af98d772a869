/*
 * Adapts the home-data error callback, casting the item to Throwable and passing it to
 * HomePresenterImpl.onHomeError, which hides the loading overlay.
 */
package com.zm.tsz.module.tab_home.main;

import rx.functions.Action1;

final class HomeErrorAction implements Action1 {
  private final HomePresenterImpl presenter;

  private HomeErrorAction(HomePresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object p0) {
    presenter.onHomeError((Throwable) p0);
  }

  public static Action1 create(HomePresenterImpl presenter) {
    return new HomeErrorAction(presenter);
  }
}
