/*
 * A single shared error callback for the page request that passes each Throwable to the static
 * HomePresenter.printError, which prints its stack trace.
 */
package com.zm.tsz.module.tab_home.wz;

import rx.functions.Action1;

final class LogErrorAction implements Action1 {
    private static final LogErrorAction instance = new LogErrorAction();

    private LogErrorAction() {
    }

    public static Action1 instance() {
        return instance;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        HomePresenter.printError((Throwable) obj);
    }
}
