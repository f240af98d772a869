/*
 * Success callback for an RxJava subscription: it keeps the value given to create and, for each
 * emitted response, casts it to BaseResponseModel and passes both to the presenter's
 * handleUserNameUpdated.
 */
package com.zm.tsz.module.tab_me.personinfo;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class PersonInfoSuccessAction implements Action1 {
  private final PersonPresenter presenter;
  private final String value;

  private PersonInfoSuccessAction(PersonPresenter presenter, String value) {
    this.presenter = presenter;
    this.value = value;
  }

  @Override
  public void call(Object response) {
    presenter.handleUserNameUpdated(value, (BaseResponseModel) response);
  }

  public static Action1 create(PersonPresenter presenter, String value) {
    return new PersonInfoSuccessAction(presenter, value);
  }
}
