/*
 * Adapts an RxJava error callback to the presenter: each emitted item is cast to Throwable and
 * forwarded to onUserInfoError on the presenter captured by create.
 */
package com.zm.tsz.module.accounts.SettingPWD;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private final SettingPWDPresenter presenter;

    private ErrorAction(SettingPWDPresenter settingPWDPresenter) {
        this.presenter = settingPWDPresenter;
    }

    public static Action1 create(SettingPWDPresenter settingPWDPresenter) {
        return new ErrorAction(settingPWDPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onUserInfoError((Throwable) obj);
    }
}
