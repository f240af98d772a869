/*
 * One shared, stateless error callback: it casts the error to Throwable and lets
 * SubmitTaskPresenterImpl.logError print its stack trace.
 */
package com.zm.tsz.module.tab_appcomment.submittask;

import rx.functions.Action1;

final class LogErrorAction implements Action1 {
  private static final LogErrorAction INSTANCE = new LogErrorAction();

  private LogErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    SubmitTaskPresenterImpl.logError((Throwable) o);
  }
}
