/*
 * The success callback for the record request. It casts each emitted item to BaseResponseModel and
 * gives it to the presenter's onRecordLoaded. An item of another type would throw
 * ClassCastException.
 */
package com.zm.tsz.module.tab_home.payment.CrashInRecord;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class RecordLoadedAction implements Action1 {

  private final CrashInRecordPresenter presenter;

  private RecordLoadedAction(CrashInRecordPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(java.lang.Object response) {
    presenter.onRecordLoaded((BaseResponseModel) response);
  }

  /**
   * A new instance is made per presenter, because the action keeps a reference to it.
   */
  public static Action1 create(CrashInRecordPresenter presenter) {
    return new RecordLoadedAction(presenter);
  }
}
