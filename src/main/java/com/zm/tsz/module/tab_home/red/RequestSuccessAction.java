package com.zm.tsz.module.tab_home.red;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

/**
 * Casts the raw result to BaseResponseModel; any other result type throws ClassCastException.
 */
final class RequestSuccessAction implements Action1 {
  private final RedPackPresenterImpl presenter;

  private RequestSuccessAction(RedPackPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RedPackPresenterImpl presenter) {
    return new RequestSuccessAction(presenter);
  }

  private static Action1 newInstance(RedPackPresenterImpl presenter) {
    return new RequestSuccessAction(presenter);
  }

  @Override
  public void call(Object result) {
    // Goes through the static access method because the success handler is private in the
    // presenter.
    RedPackPresenterImpl.onRequestSuccessAccess(presenter, (BaseResponseModel) result);
  }
}
