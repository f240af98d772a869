/*
 * Rx success callback used by loadTask: it casts each emitted item to BaseResponseModel and passes
 * it to the presenter's onLoadSuccess, so any other item type throws ClassCastException.
 */
package com.zm.tsz.module.tab_appcomment.submittask;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class LoadSuccessAction implements Action1 {
  private final SubmitTaskPresenterImpl presenter;

  private LoadSuccessAction(SubmitTaskPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SubmitTaskPresenterImpl presenter) {
    return new LoadSuccessAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onLoadSuccess((BaseResponseModel) o);
  }
}
