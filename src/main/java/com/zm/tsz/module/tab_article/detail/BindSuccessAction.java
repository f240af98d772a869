/*
 * RxJava success callback for account binding. It casts the response to BaseResponseModel and
 * passes it to the presenter, which shows the logged-in state.
 */
package com.zm.tsz.module.tab_article.detail;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class BindSuccessAction implements Action1 {
  
  private final DetailInfoPresenter presenter;

  private BindSuccessAction(DetailInfoPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 of(DetailInfoPresenter presenter) {
    return new BindSuccessAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onBindSuccess((BaseResponseModel) value);
  }
}
