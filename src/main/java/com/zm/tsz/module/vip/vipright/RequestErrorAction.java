/*
 * Error callback for VipRightPresenterImpl.loadPrice: casts the emitted object to Throwable and
 * calls handleError on the presenter bound by of(), which hides loading and shows a message.
 */
package com.zm.tsz.module.vip.vipright;

import rx.functions.Action1;

final class RequestErrorAction implements Action1 {

    private final VipRightPresenterImpl presenter;

    private RequestErrorAction(VipRightPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(VipRightPresenterImpl presenter) {
        return new RequestErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleError((Throwable) o);
    }
}
