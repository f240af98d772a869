/*
 * Adapts an RxJava success callback so each FetchRedBag emitted reaches onFetchRedBagSuccess on
 * the red pack presenter passed to create.
 */
package com.zm.tsz.module.tab_home.red;

import com.zm.tsz.module.tab_home.wz.model.FetchRedBag;

import rx.functions.Action1;

final class RedBagSuccessAction implements Action1 {
    private final RedPackPresenterImpl presenter;

    private RedBagSuccessAction(RedPackPresenterImpl redPackPresenter) {
        this.presenter = redPackPresenter;
    }

    public static Action1 create(RedPackPresenterImpl redPackPresenter) {
        return new RedBagSuccessAction(redPackPresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // The cast is required because the raw Action1 receives Object.
        this.presenter.onFetchRedBagSuccess((FetchRedBag) obj);
    }
}
