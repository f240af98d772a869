/*
 * One shared success callback that casts each emitted item to UserInfo and passes it to
 * HomePresenter.postUserEvent, which posts a UserEvent only for non-null values.
 */
package com.zm.tsz.module.tab_home.wz;

import com.zm.tsz.module.accounts.model.UserInfo;

import rx.functions.Action1;

final class UserInfoAction implements Action1 {
    private static final UserInfoAction instance = new UserInfoAction();

    private UserInfoAction() {
    }

    public static Action1 instance() {
        return instance;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        HomePresenter.postUserEvent((UserInfo) obj);
    }
}
