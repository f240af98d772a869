/*
 * RxJava error callback for account binding. It casts the failure to Throwable and hands it to the
 * presenter, which marks the view as not logged in.
 */
package com.zm.tsz.module.tab_article.detail;

import rx.functions.Action1;

final class BindErrorAction implements Action1 {
  
  private final DetailInfoPresenter presenter;

  private BindErrorAction(DetailInfoPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 of(DetailInfoPresenter presenter) {
    return new BindErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onBindError((java.lang.Throwable) value);
  }
}
