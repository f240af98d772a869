/*
 * Adapts an RxJava success callback to the presenter: each emitted item is cast to UserInfo and
 * passed to onUserInfoLoaded. ErrorAction plays the same role for errors.
 */
package com.zm.tsz.module.accounts.SettingPWD;

import com.zm.tsz.module.accounts.model.UserInfo;

import rx.functions.Action1;

final class UserInfoAction implements Action1 {
    private final SettingPWDPresenter presenter;

    private UserInfoAction(SettingPWDPresenter settingPWDPresenter) {
        this.presenter = settingPWDPresenter;
    }

    public static Action1 create(SettingPWDPresenter settingPWDPresenter) {
        return new UserInfoAction(settingPWDPresenter);
    }

    @Override
    public void call(Object obj) {
        // An item that is not a UserInfo throws ClassCastException here.
        this.presenter.onUserInfoLoaded((UserInfo) obj);
    }
}
