/*
 * Shared RxJava error callback that prints the failure's stack trace. It holds no state, so one
 * static instance serves every subscription.
 */
package com.zm.tsz.module.tab_article.detail;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
  
  private static final ErrorLogAction instance = new ErrorLogAction();

  private ErrorLogAction() {
  }

  public static Action1 instance() {
    return instance;
  }

  @Override
  public void call(Object value) {
    DetailInfoPresenter.logError((java.lang.Throwable) value);
  }
}
