/*
 * Raw Action1 used as the success callback of requestRedPack; it casts each emitted item to
 * BaseResponseModel and hands it to the presenter.
 */
package com.zm.tsz.module.tab_home.red;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class RequestSuccessAction implements Action1 {
  private final RedPackPresenterImpl presenter;

  private RequestSuccessAction(RedPackPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RedPackPresenterImpl presenter) {
    return new RequestSuccessAction(presenter);
  }

  @Override
  public void call(Object result) {
    // An item that is not a BaseResponseModel throws ClassCastException here.
    presenter.onRequestSuccess((BaseResponseModel) result);
  }
}
