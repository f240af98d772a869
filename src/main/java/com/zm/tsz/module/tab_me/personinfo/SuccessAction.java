/*
 * Singleton RxJava success callback used by requestUserInfo; it casts each response to
 * BaseResponseModel and passes it to PersonPresenter.ignoreResponse, whose body is empty.
 */
package com.zm.tsz.module.tab_me.personinfo;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class SuccessAction implements Action1 {
  private static final SuccessAction INSTANCE = new SuccessAction();

  private SuccessAction() {}

  public static Action1 instance() {
    return INSTANCE;
  }

  @Override
  public void call(Object response) {
    PersonPresenter.ignoreResponse((BaseResponseModel) response);
  }
}
