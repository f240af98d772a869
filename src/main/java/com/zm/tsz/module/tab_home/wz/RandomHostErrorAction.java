/*
 * Routes a random host failure, cast to Throwable, to onRandomHostError on the presenter that
 * create captured.
 */
package com.zm.tsz.module.tab_home.wz;

import rx.functions.Action1;

final class RandomHostErrorAction implements Action1 {
    private final HomePresenter presenter;

    private RandomHostErrorAction(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    public static Action1 create(HomePresenter homePresenter) {
        return new RandomHostErrorAction(homePresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        this.presenter.onRandomHostError((Throwable) obj);
    }
}
