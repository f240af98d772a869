/*
 * Success callback bound to one presenter: each emitted item is cast to BaseResponseModel and
 * passed to onSuccess, so an item of another type throws ClassCastException.
 */
package com.zm.tsz.module.tab_me.descript;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class SuccessAction implements Action1 {
  private final DescriptPresenter presenter;

  private SuccessAction(DescriptPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object response) {
    presenter.onSuccess((BaseResponseModel)response);
  }

  public static Action1 create(DescriptPresenter presenter) {
    return new SuccessAction(presenter);
  }
}
