/*
 * Shares one stateless error callback that hands each Throwable to the static
 * RedPackPresenterImpl.onRequestError; it holds no presenter, so a single instance serves every
 * subscription.
 */
package com.zm.tsz.module.tab_home.red;

import rx.functions.Action1;

final class RedErrorAction implements Action1 {
    private static final RedErrorAction instance = new RedErrorAction();

    private RedErrorAction() {
    }

    public static Action1 instance() {
        return instance;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        RedPackPresenterImpl.onRequestError((Throwable) obj);
    }
}
