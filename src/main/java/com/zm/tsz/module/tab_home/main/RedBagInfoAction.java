/*
 * Success callback for the red-bag request: casts each item to UserRedBagInfo and passes it to
 * HomePresenterImpl.showRedBagInfo, which forwards it only while a view is attached.
 */
package com.zm.tsz.module.tab_home.main;

import com.zm.tsz.module.tab_home.main.module.UserRedBagInfo;

import rx.functions.Action1;

final class RedBagInfoAction implements Action1 {
  private final HomePresenterImpl presenter;

  private RedBagInfoAction(HomePresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object p0) {
    presenter.showRedBagInfo((UserRedBagInfo) p0);
  }

  public static Action1 create(HomePresenterImpl presenter) {
    return new RedBagInfoAction(presenter);
  }
}
