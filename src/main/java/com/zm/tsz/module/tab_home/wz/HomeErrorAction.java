/*
 * Routes an RxJava error from the home page load to onHomeError on the presenter captured by
 * create, casting the Object to Throwable first.
 */
package com.zm.tsz.module.tab_home.wz;

import rx.functions.Action1;

final class HomeErrorAction implements Action1 {
    private final HomePresenter presenter;

    private HomeErrorAction(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    public static Action1 create(HomePresenter homePresenter) {
        return new HomeErrorAction(homePresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        this.presenter.onHomeError((Throwable) obj);
    }
}
