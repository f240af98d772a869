/*
 * Rx error callback for submitTask: it casts the error to Throwable and calls onSubmitError, which
 * clears the submitting flag and hides loading.
 */
package com.zm.tsz.module.tab_appcomment.submittask;

import rx.functions.Action1;

final class SubmitErrorAction implements Action1 {
  private final SubmitTaskPresenterImpl presenter;

  private SubmitErrorAction(SubmitTaskPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SubmitTaskPresenterImpl presenter) {
    return new SubmitErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onSubmitError((Throwable) o);
  }
}
