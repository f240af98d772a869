/*
 * Routes an RxJava error to the red pack presenter: call casts the Object to Throwable and hands
 * it to onFetchError on the presenter captured by create.
 */
package com.zm.tsz.module.tab_home.red;

import rx.functions.Action1;

final class FetchErrorAction implements Action1 {
    private final RedPackPresenterImpl presenter;

    private FetchErrorAction(RedPackPresenterImpl redPackPresenter) {
        this.presenter = redPackPresenter;
    }

    public static Action1 create(RedPackPresenterImpl redPackPresenter) {
        return new FetchErrorAction(redPackPresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        this.presenter.onFetchError((Throwable) obj);
    }
}
