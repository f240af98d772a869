/*
 * Rx success callback for submitTask: the emitted item is cast to BaseResponseModel and passed to
 * onSubmitSuccess, which clears the submitting flag, hides loading and tells the view.
 */
package com.zm.tsz.module.tab_appcomment.submittask;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class SubmitSuccessAction implements Action1 {
  private final SubmitTaskPresenterImpl presenter;

  private SubmitSuccessAction(SubmitTaskPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SubmitTaskPresenterImpl presenter) {
    return new SubmitSuccessAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onSubmitSuccess((BaseResponseModel) o);
  }
}
