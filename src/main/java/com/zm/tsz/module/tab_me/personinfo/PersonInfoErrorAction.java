package com.zm.tsz.module.tab_me.personinfo;

import rx.functions.Action1;

/**
 * Error callback of the nickname update; it passes the throwable to the presenter's
 * handleUserNameError.
 */
final class PersonInfoErrorAction implements Action1 {
  private final PersonPresenter presenter;

  private PersonInfoErrorAction(PersonPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object throwable) {
    presenter.handleUserNameError((Throwable) throwable);
  }

  public static Action1 get(PersonPresenter presenter) {
    return new PersonInfoErrorAction(presenter);
  }
}
