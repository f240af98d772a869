/*
 * A shared, stateless RxJava error callback that casts its argument to Throwable and passes it to
 * CrashInRecordPresenter.logError, which prints the stack trace.
 */
package com.zm.tsz.module.tab_home.payment.CrashInRecord;

import rx.functions.Action1;

final class LogErrorAction implements Action1 {

  private static final LogErrorAction INSTANCE = new LogErrorAction();

  private LogErrorAction() {
  }

  @Override public void call(java.lang.Object throwable) {
    CrashInRecordPresenter.logError((Throwable) throwable);
  }

  public static Action1 get() {
    return INSTANCE;
  }
}
