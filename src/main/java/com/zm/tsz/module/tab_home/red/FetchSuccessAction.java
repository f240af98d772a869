/*
 * Forwards each FetchModel emitted by an RxJava stream to onFetchSuccess on the red pack
 * presenter, which create stored when it built the action.
 */
package com.zm.tsz.module.tab_home.red;

import com.zm.tsz.module.tab_home.red.model.FetchModel;

import rx.functions.Action1;

final class FetchSuccessAction implements Action1 {
    private final RedPackPresenterImpl presenter;

    private FetchSuccessAction(RedPackPresenterImpl redPackPresenter) {
        this.presenter = redPackPresenter;
    }

    public static Action1 create(RedPackPresenterImpl redPackPresenter) {
        return new FetchSuccessAction(redPackPresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // A null emission passes the cast unchanged.
        this.presenter.onFetchSuccess((FetchModel) obj);
    }
}
