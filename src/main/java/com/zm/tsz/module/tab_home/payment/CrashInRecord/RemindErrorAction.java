/*
 * The error callback for the reminder request. It passes the Throwable to onRemindError, which
 * clears the in-progress flag and shows the error message as a toast.
 */
package com.zm.tsz.module.tab_home.payment.CrashInRecord;

import rx.functions.Action1;

final class RemindErrorAction implements Action1 {

  private final CrashInRecordPresenter presenter;

  private RemindErrorAction(CrashInRecordPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(java.lang.Object throwable) {
    presenter.onRemindError((Throwable) throwable);
  }

  public static Action1 create(CrashInRecordPresenter presenter) {
    return new RemindErrorAction(presenter);
  }
}
