package com.zm.tsz.module.tab_me.personinfo;

import rx.functions.Action1;

/**
 * Stateless throwable callback kept as a single shared instance; it hands the error to
 * ignoreThrowable.
 */
final class PersonInfoThrowableAction implements Action1 {
  private static final PersonInfoThrowableAction INSTANCE = new PersonInfoThrowableAction();

  private PersonInfoThrowableAction() {
  }

  @Override
  public void call(Object throwable) {
    PersonPresenter.ignoreThrowable((Throwable) throwable);
  }

  public static Action1 get() {
    return INSTANCE;
  }
}
