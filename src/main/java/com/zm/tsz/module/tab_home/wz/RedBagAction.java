/*
 * Hands each FetchRedBag emitted by the last red bag request to onLastRedBag on the presenter
 * captured by create, which shows it in the view.
 */
package com.zm.tsz.module.tab_home.wz;

import com.zm.tsz.module.tab_home.wz.model.FetchRedBag;

import rx.functions.Action1;

final class RedBagAction implements Action1 {
    private final HomePresenter presenter;

    private RedBagAction(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    public static Action1 create(HomePresenter homePresenter) {
        return new RedBagAction(homePresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        this.presenter.onLastRedBag((FetchRedBag) obj);
    }
}
