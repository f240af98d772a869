/*
 * Shared stateless error callback that casts each error to Throwable and passes it to
 * DescriptPresenter.onError.
 */
package com.zm.tsz.module.tab_me.descript;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  private static final ErrorAction INSTANCE = new ErrorAction();

  private ErrorAction() {
  }

  @Override
  public void call(Object error) {
    DescriptPresenter.onError((Throwable)error);
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }
}
