/*
 * Passes each BaseResponseModel from the page request to onRequestSuccess on the presenter
 * captured by create; the presenter ignores the body and shows a fixed message.
 */
package com.zm.tsz.module.tab_home.wz;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class RequestSuccessAction implements Action1 {
    private final HomePresenter presenter;

    private RequestSuccessAction(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    public static Action1 create(HomePresenter homePresenter) {
        return new RequestSuccessAction(homePresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        this.presenter.onRequestSuccess((BaseResponseModel) obj);
    }
}
