/*
 * RxJava success callback for the order upload. It casts the response to BaseResponseModel and
 * passes it to the presenter, which clears the stored order ids.
 */
package com.zm.tsz.module.tab_article.detail;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class AddOrdersSuccessAction implements Action1 {
  
  private final DetailInfoPresenter presenter;

  private AddOrdersSuccessAction(DetailInfoPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 of(DetailInfoPresenter presenter) {
    return new AddOrdersSuccessAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onAddOrdersSuccess((BaseResponseModel) value);
  }
}
