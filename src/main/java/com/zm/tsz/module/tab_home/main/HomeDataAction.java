/*
 * Adapts the home-data success callback to HomePresenterImpl.showHomeData, casting each emitted
 * item to HomeModule, so any other item type fails the cast.
 */
package com.zm.tsz.module.tab_home.main;

import com.zm.tsz.module.tab_home.main.module.HomeModule;

import rx.functions.Action1;

final class HomeDataAction implements Action1 {
  private final HomePresenterImpl presenter;

  private HomeDataAction(HomePresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object p0) {
    presenter.showHomeData((HomeModule) p0);
  }

  public static Action1 create(HomePresenterImpl presenter) {
    return new HomeDataAction(presenter);
  }
}
