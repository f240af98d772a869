/*
 * RxJava success callback for requestData. It casts the response to BaseResponseModel and asks the
 * presenter to show a short success message.
 */
package com.zm.tsz.module.tab_article.detail;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class SuccessLogAction implements Action1 {
  
  private final DetailInfoPresenter presenter;

  private SuccessLogAction(DetailInfoPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 of(DetailInfoPresenter presenter) {
    return new SuccessLogAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.logSuccess((BaseResponseModel) value);
  }
}
