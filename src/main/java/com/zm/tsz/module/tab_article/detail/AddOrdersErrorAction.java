/*
 * RxJava error callback for the order upload. It keeps the order ids that were sent and passes
 * them, with the failure cast to Throwable, to the presenter's error handler.
 */
package com.zm.tsz.module.tab_article.detail;

import java.util.ArrayList;

import rx.functions.Action1;

final class AddOrdersErrorAction implements Action1 {
  
  private final DetailInfoPresenter presenter;
  
  private final ArrayList orderIds;

  private AddOrdersErrorAction(DetailInfoPresenter presenter, ArrayList orderIds) {
    this.presenter = presenter;
    this.orderIds = orderIds;
  }

  public static Action1 of(DetailInfoPresenter presenter, ArrayList orderIds) {
    return new AddOrdersErrorAction(presenter, orderIds);
  }

  @Override
  public void call(Object value) {
    presenter.onAddOrdersError(orderIds, (java.lang.Throwable) value);
  }
}
