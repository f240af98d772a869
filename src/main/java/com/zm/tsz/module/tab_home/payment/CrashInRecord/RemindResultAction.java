/*
 * The success callback for the reminder request. It passes the response to onRemindResult, which
 * clears the in-progress flag. It shows the success dialog when http_code is 200 and a toast with
 * the message otherwise.
 */
package com.zm.tsz.module.tab_home.payment.CrashInRecord;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class RemindResultAction implements Action1 {

  private final CrashInRecordPresenter presenter;

  private RemindResultAction(CrashInRecordPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(java.lang.Object response) {
    presenter.onRemindResult((BaseResponseModel) response);
  }

  public static Action1 create(CrashInRecordPresenter presenter) {
    return new RemindResultAction(presenter);
  }
}
