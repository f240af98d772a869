/*
 * One shared error callback for the user info request, passing each Throwable to the static
 * HomePresenter.printUserInfoError, which prints its stack trace.
 */
package com.zm.tsz.module.tab_home.wz;

import rx.functions.Action1;

final class UserErrorAction implements Action1 {
    private static final UserErrorAction instance = new UserErrorAction();

    private UserErrorAction() {
    }

    public static Action1 instance() {
        return instance;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        HomePresenter.printUserInfoError((Throwable) obj);
    }
}
