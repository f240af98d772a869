package com.zm.tsz.module.tab_home.red;

import rx.functions.Action1;

/**
 * Error adapter holding the presenter; failures are routed to the red bag error handler.
 */
final class RedBagErrorAction implements Action1 {
    private final RedPackPresenterImpl presenter;

    private RedBagErrorAction(RedPackPresenterImpl redPackPresenter) {
        this.presenter = redPackPresenter;
    }

    public static Action1 create(RedPackPresenterImpl redPackPresenter) {
        return new RedBagErrorAction(redPackPresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        this.presenter.onFetchRedBagError((Throwable) obj);
    }
}
