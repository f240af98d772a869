/*
 * Error callback that casts the emitted object to Throwable and hands it to onPriceError on the
 * NotVipPresenterImpl given to of().
 */
package com.zm.tsz.module.vip.notvip;

import rx.functions.Action1;

final class NotVipErrorAction implements Action1 {

    private final NotVipPresenterImpl presenter;

    private NotVipErrorAction(NotVipPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(NotVipPresenterImpl presenter) {
        return new NotVipErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onPriceError((Throwable) o);
    }
}
