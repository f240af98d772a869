package com.zm.tsz.module.tab_home.red;

import rx.functions.Action1;

/**
 * Error adapter holding the presenter; whichever stream uses it, failures go to the red bag error
 * handler.
 */
final class CardErrorAction implements Action1 {
    private final RedPackPresenterImpl presenter;

    private CardErrorAction(RedPackPresenterImpl redPackPresenter) {
        this.presenter = redPackPresenter;
    }

    public static Action1 create(RedPackPresenterImpl redPackPresenter) {
        return new CardErrorAction(redPackPresenter);
    }

    private static Action1 createInternal(RedPackPresenterImpl redPackPresenter) {
        return new CardErrorAction(redPackPresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        this.presenter.onFetchRedBagError((Throwable) obj);
    }
}
