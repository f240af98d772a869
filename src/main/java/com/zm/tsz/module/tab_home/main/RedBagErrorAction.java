/*
 * Error callback for the red-bag request: casts the item to Throwable and hands it to
 * HomePresenterImpl.onRedBagError, which shows a snackbar.
 */
package com.zm.tsz.module.tab_home.main;

import rx.functions.Action1;

final class RedBagErrorAction implements Action1 {
  private final HomePresenterImpl presenter;

  private RedBagErrorAction(HomePresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object p0) {
    presenter.onRedBagError((Throwable) p0);
  }

  public static Action1 create(HomePresenterImpl presenter) {
    return new RedBagErrorAction(presenter);
  }
}
