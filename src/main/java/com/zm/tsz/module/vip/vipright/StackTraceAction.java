/*
 * Single shared error callback for loadData; it casts the object to Throwable and has
 * VipRightPresenterImpl.logError print its stack trace.
 */
package com.zm.tsz.module.vip.vipright;

import rx.functions.Action1;

final class StackTraceAction implements Action1 {

  private static final StackTraceAction INSTANCE = new StackTraceAction();

  private StackTraceAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    VipRightPresenterImpl.logError((Throwable) o);
  }
}
