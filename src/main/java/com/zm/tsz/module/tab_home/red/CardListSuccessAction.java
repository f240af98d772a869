/*
 * Adapts an RxJava success callback to the red pack presenter, forwarding each emitted item to
 * onCardListSuccess on the presenter captured by create.
 */
package com.zm.tsz.module.tab_home.red;

import com.zm.tsz.module.tab_home.red.model.CardListBean;

import rx.functions.Action1;

final class CardListSuccessAction implements Action1 {
    private final RedPackPresenterImpl presenter;

    private CardListSuccessAction(RedPackPresenterImpl redPackPresenter) {
        this.presenter = redPackPresenter;
    }

    public static Action1 create(RedPackPresenterImpl redPackPresenter) {
        return new CardListSuccessAction(redPackPresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // The cast is needed because the raw Action1 receives Object; a null item passes the cast
        // and reaches the presenter as null.
        this.presenter.onCardListSuccess((CardListBean) obj);
    }
}
