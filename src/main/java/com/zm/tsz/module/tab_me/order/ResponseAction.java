/*
 * RxJava success callback bound to one OrderPresenter; each emitted value is cast to
 * BaseResponseModel and passed to that presenter's handleResponse, so any other type throws
 * ClassCastException.
 */
package com.zm.tsz.module.tab_me.order;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class ResponseAction implements Action1 {
  private final OrderPresenter presenter;

  private ResponseAction(OrderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(OrderPresenter presenter) {
    return new ResponseAction(presenter);
  }

  @Override
  public void call(Object response) {
    presenter.handleResponse((BaseResponseModel) response);
  }
}
