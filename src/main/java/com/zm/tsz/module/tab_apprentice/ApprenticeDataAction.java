/*
 * Adapts an RxJava success callback to the presenter captured at creation. Each emitted object is
 * cast to BaseResponseModel and passed to that presenter's onRequestResult.
 */
package com.zm.tsz.module.tab_apprentice;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class ApprenticeDataAction implements Action1 {
    private final ApprenticePresenter controller;

    private ApprenticeDataAction(ApprenticePresenter controller) {
        this.controller = controller;
    }

    public static Action1 create(ApprenticePresenter controller) {
        return new ApprenticeDataAction(controller);
    }

    @Override
    public void call(Object object) {
        // An item of any other type fails here with a ClassCastException.
        controller.onRequestResult((BaseResponseModel) object);
    }
}
