/*
 * Drives password login. login() subscribes to the model's login call, and on success it saves the
 * phone number, the password and the returned ticket. loadUserInfo() then fetches and stores the
 * user profile before telling the view that login is complete. Each subscription is registered
 * with rxManager, and each callback checks view for null before using it.
 */
package com.zm.tsz.module.accounts.LoginByPWD;

import android.text.TextUtils;

import com.zm.tsz.base.MyApplication;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.accounts.utils.ShareUtils;

public class LoginByPWDPresenter extends LoginByPWDContract.LoginPresenter {

    @Override
    public void login(String phoneNumber, String pwd) {
        // The subscription goes into rxManager so it is tied to this presenter; phoneNumber and
        // pwd are captured for the success handler.
        rxManager.add(model.login(phoneNumber, pwd)
                .subscribe(ticketBean -> onLoginSuccess(phoneNumber, pwd, ticketBean),
                        throwable -> onLoginError(throwable)));
    }

    private void onLoginSuccess(String phoneNumber, String pwd, TicketBean ticketBean) {
        if (MyApplication.getContext() != null) {
            ShareUtils.setBindId(context, "");
            //保存电话号码和密码
            ShareUtils.saveLoginName(MyApplication.getContext(), phoneNumber);
            ShareUtils.saveLoginPassword(MyApplication.getContext(), pwd);
            // The ticket is stored before loadUserInfo is called, so it is already saved when the
            // user info request starts.
            TicketBean.updateTicketBean(MyApplication.getContext(), ticketBean);

            //调用接口，请求用户账户信息
            loadUserInfo();
        } else {
            if (view != null) {
                view.showMessage("登录成功,未知异常!");
            }
        }
    }

    final void onLoginError(Throwable throwable) {
        if (view != null) {
            // A null throwable or an empty message falls back to a fixed text; otherwise the
            // throwable's own message is shown.
            view.showMessage((throwable == null || TextUtils.isEmpty(throwable.getMessage())) ?
                    "登录失败，请稍候重试！" :
                    throwable.getMessage());
        }
    }

    @Override
    public void loadUserInfo() {
        rxManager.add(model.getUserInfoFromHttp()
                .subscribe(userInfo -> onUserInfoLoaded(userInfo),
                        throwable -> onUserInfoError(throwable)));
    }

    private void onUserInfoLoaded(final UserInfo userInfo) {
        // loginComplete is reached only after a non-null UserInfo has been stored; a null result
        // is reported as a message instead.
        if (userInfo == null || MyApplication.getContext() == null) {
            if (view != null) {
                view.showMessage("登录成功，获取用户信息失败!");
            }
        } else {
            UserInfo.updateUserBean(MyApplication.getContext(), userInfo);
            if (view != null) {
                view.loginComplete();
            }
        }
    }

    private void onUserInfoError(Throwable throwable) {
        if (view != null) {
            view.showMessage((throwable == null || TextUtils.isEmpty(throwable.getMessage())) ?
                    "登录失败!" :
                    throwable.getMessage());
        }
    }
}
