package com.zm.tsz.module.tab_me.personinfo;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

/**
 * Response callback that keeps the value sent with the request and calls the presenter's instance
 * handleHeadImageUpdated with it and the response.
 */
final class PersonInfoResponseAction implements Action1 {
  private final PersonPresenter presenter;
  private final String value;

  private PersonInfoResponseAction(PersonPresenter presenter, String value) {
    this.presenter = presenter;
    this.value = value;
  }

  @Override
  public void call(Object response) {
    presenter.handleHeadImageUpdated(value, (BaseResponseModel) response);
  }

  public static Action1 create(PersonPresenter presenter, String value) {
    return new PersonInfoResponseAction(presenter, value);
  }
}
