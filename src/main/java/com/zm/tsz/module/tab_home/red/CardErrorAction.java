/*
 * Adapts an RxJava error callback to the red pack presenter: each call casts the emitted Throwable
 * and passes it to onCardListError on the presenter held since create built the action.
 */
package com.zm.tsz.module.tab_home.red;

import rx.functions.Action1;

final class CardErrorAction implements Action1 {
    private final RedPackPresenterImpl presenter;

    private CardErrorAction(RedPackPresenterImpl redPackPresenter) {
        this.presenter = redPackPresenter;
    }

    public static Action1 create(RedPackPresenterImpl redPackPresenter) {
        return new CardErrorAction(redPackPresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        this.presenter.onCardListError((Throwable) obj);
    }
}
