/*
 * Routes each Throwable to onLastRedBagError on the presenter given to create; HomePresenter uses
 * it for the last red bag request.
 */
package com.zm.tsz.module.tab_home.wz;

import rx.functions.Action1;

final class RequestErrorAction implements Action1 {
    private final HomePresenter presenter;

    private RequestErrorAction(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    public static Action1 create(HomePresenter homePresenter) {
        return new RequestErrorAction(homePresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        this.presenter.onLastRedBagError((Throwable) obj);
    }
}
