package com.zm.tsz.module.tab_me.personinfo;

import rx.functions.Action1;

/**
 * Stateless error callback shared as one instance; it passes the throwable to the presenter's
 * ignoreError.
 */
final class PersonInfoErrorAction implements Action1 {
  private static final PersonInfoErrorAction INSTANCE = new PersonInfoErrorAction();

  private PersonInfoErrorAction() {
  }

  @Override
  public void call(Object throwable) {
    PersonPresenter.ignoreError((Throwable) throwable);
  }

  public static Action1 get() {
    return INSTANCE;
  }
}
