/*
 * Singleton RxJava error callback that casts each error to Throwable and hands it to
 * OrderPresenter.logError, which prints its stack trace.
 */
package com.zm.tsz.module.tab_me.order;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  private static final ErrorAction INSTANCE = new ErrorAction();

  private ErrorAction() {}

  public static Action1 instance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    OrderPresenter.logError((Throwable) error);
  }
}
