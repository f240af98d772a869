/*
 * Passes each String emitted by the random host stream to onRandomHost on the presenter captured
 * by create, which hands it to the view.
 */
package com.zm.tsz.module.tab_home.wz;

import rx.functions.Action1;

final class RandomHostAction implements Action1 {
    private final HomePresenter presenter;

    private RandomHostAction(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    public static Action1 create(HomePresenter homePresenter) {
        return new RandomHostAction(homePresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        this.presenter.onRandomHost((String) obj);
    }
}
