/*
 * Singleton RxJava error callback for the person-info module; it casts each error to Throwable and
 * passes it to PersonPresenter.logError to print its trace.
 */
package com.zm.tsz.module.tab_me.personinfo;

import rx.functions.Action1;

final class FailureAction implements Action1 {
  private static final FailureAction INSTANCE = new FailureAction();

  private FailureAction() {}

  public static Action1 instance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    PersonPresenter.logError((Throwable) error);
  }
}
