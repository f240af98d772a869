/*
 * One shared, stateless error callback for every subscriber, casting the object to Throwable and
 * passing it to NotVipPresenterImpl.ignoreError.
 */
package com.zm.tsz.module.vip.notvip;

import rx.functions.Action1;

final class PrintErrorAction implements Action1 {

    private static final PrintErrorAction INSTANCE = new PrintErrorAction();

    private PrintErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        NotVipPresenterImpl.ignoreError((Throwable) o);
    }
}
