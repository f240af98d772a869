/*
 * Passes each HomeRedInfo emitted by the home page stream to onHomeInfo on the presenter given to
 * create.
 */
package com.zm.tsz.module.tab_home.wz;

import com.zm.tsz.module.tab_home.wz.model.HomeRedInfo;

import rx.functions.Action1;

final class HomeInfoAction implements Action1 {
    private final HomePresenter presenter;

    private HomeInfoAction(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    public static Action1 create(HomePresenter homePresenter) {
        return new HomeInfoAction(homePresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // A null item survives the cast and is handled by onHomeInfo.
        this.presenter.onHomeInfo((HomeRedInfo) obj);
    }
}
