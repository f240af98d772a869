package com.zm.tsz.module.tab_me.personinfo;

import rx.functions.Action1;

/**
 * Throwable callback of the head image update; it hands the error to the presenter's
 * handleHeadImageError.
 */
final class PersonInfoThrowableAction implements Action1 {
  private final PersonPresenter presenter;

  private PersonInfoThrowableAction(PersonPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object throwable) {
    presenter.handleHeadImageError((Throwable) throwable);
  }

  public static Action1 get(PersonPresenter presenter) {
    return new PersonInfoThrowableAction(presenter);
  }
}
