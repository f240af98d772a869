/*
 * Presenter for the set-password screen with two flows. On success, changePassword saves the new
 * password locally and sends the view to the main screen. register chains into login, which saves
 * the phone number and ticket and then calls fetchUserInfo. fetchUserInfo stores the profile and
 * sends the view to the main screen. Each request is added to rxManager, and each callback checks
 * view for null.
 */
package com.zm.tsz.module.accounts.SettingPWD;

import android.text.TextUtils;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.base.MyApplication;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.accounts.utils.ShareUtils;

public class SettingPWDPresenter extends SettingPWDContract.SettingPWDBasePresenter {

    private static final String TAG = "SettingPWDPresenter";

    /**
     * 注册新账号
     */
    @Override
    public void register(String phoneNumber, String pwd, String smsCode) {
        // Register failures go to ignoreError, which does nothing, so the view gets no message for
        // them.
        rxManager.add(model.register(phoneNumber, pwd, smsCode).subscribe((BaseResponseModel data) ->
        {
            //注册成功，完成登录操作
            onRegisterSuccess(phoneNumber, pwd, data);
        }, throwable -> ignoreError(throwable)));
    }

    /**
     * The same phoneNumber and pwd are reused to log in, and data is not inspected.
     */
    private void onRegisterSuccess(String phoneNumber, String pwd, BaseResponseModel data) {
        login(phoneNumber, pwd);
    }

    static void ignoreError(Throwable throwable) {

    }

    @Override
    public void changePassword(String phoneNumber, String pwd) {
        rxManager.add(model.changePWD(phoneNumber, pwd).subscribe((BaseResponseModel data) ->
        {
            //修改密码成功
            onChangePasswordSuccess(pwd, data);
        }, throwable -> onChangePasswordError(throwable)));
    }

    private void onChangePasswordSuccess(String pwd, BaseResponseModel data) {
        // Only the password is saved here, not the phone number; goToMain runs only when both the
        // context and the view are present.
        if (MyApplication.getContext() != null) {
            ShareUtils.saveLoginPassword(MyApplication.getContext(), pwd);
            if (view != null) {
                view.showMessage("修改密码成功");
                view.goToMain();
            }
        } else if (view != null) {
            view.showMessage("修改密码成功,未知异常");
        }
    }

    final void onChangePasswordError(Throwable throwable) {
        if (view != null) {
            view.showMessage((throwable == null || TextUtils.isEmpty(throwable.getMessage())) ?
                    "修改密码失败"
                    : throwable.getMessage());
        }
    }


    /**
     * 登录
     */
    @Override
    public void login(String phoneNumber, String pwd) {
        rxManager.add(model.login(phoneNumber, pwd).subscribe((TicketBean data) ->
        {
            //登录成功，调取个人信息
            onLoginSuccess(phoneNumber, data);
        }, throwable ->
        {
            onLoginError(throwable);
        }));
    }

    /**
     * Unlike LoginByPWDPresenter, this saves only the phone number and the ticket, not the
     * password.
     */
    private void onLoginSuccess(String phoneNumber, TicketBean data) {
        if (MyApplication.getContext() != null) {
            //保存电话号码
            ShareUtils.saveLoginName(MyApplication.getContext(), phoneNumber);
            TicketBean.updateTicketBean(MyApplication.getContext(), data);

            //调用接口，请求用户账户信息，成功后再跳转到首页;
            fetchUserInfo();
        } else {
            if (view != null) {
                view.showMessage("登录失败!!");
            }
        }
    }

    /**
     * Shows a fixed text whatever the throwable is, unlike onChangePasswordError.
     */
    final void onLoginError(Throwable throwable) {
        if (view != null) {
            view.showMessage("登录失败!");
        }
    }

    /**
     * 请求用户信息
     */
    @Override
    public void fetchUserInfo() {
        rxManager.add(model.getUserInfoFromHttp().subscribe(userInfo ->
        {
            //请求用户信息完成
            onUserInfoLoaded(userInfo);
        }, throwable ->
        {
            //请求用户信息失败
            onUserInfoError(throwable);
        }));
    }

    /**
     * A null userInfo or a missing application context ends the flow with a message and no
     * navigation; a non-null userInfo is saved before goToMain.
     */
    void onUserInfoLoaded(UserInfo userInfo) {
        if (userInfo == null || MyApplication.getContext() == null) {
            if (view != null) {
                view.showMessage("登录失败!!!");
            }
        } else {
            //保存会员信息
            UserInfo.updateUserBean(MyApplication.getContext(), userInfo);
            if (view != null) {
                view.goToMain();
            }
        }
    }

    final void onUserInfoError(Throwable throwable) {
        if (view != null) {
            view.showMessage("登录失败!!!!");
        }
    }
}
