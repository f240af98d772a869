/*
 * Runs the code-login flow. A code request reports success or failure as a message. A login stores
 * the login name and ticket and then loads the user profile. The profile step stores the user and
 * tells the view whether to treat the session as a first login. Each subscription goes into
 * rxManager, and each view call is skipped when no view is set.
 */
package com.zm.tsz.module.accounts.CaptchaWait;

import android.text.TextUtils;
import android.util.Log;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.google.gson.Gson;
import com.zm.tsz.base.MyApplication;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.accounts.utils.ShareUtils;

/**
 * 带验证码登录
 */

public class CaptchaWaitPresenterImpl extends CaptchaWaitContract.CaptchaWaitPresenter {
    private static final String TAG = "CaptchaWaitPresenter";

    @Override
    public void requestVerificationCode(String userName, String type) {
        rxManager.add(model.getVerificationCode(userName, type)
                .subscribe(rsp -> onVerificationCodeSuccess(rsp),
                        e -> onVerificationCodeError(e)));
    }

    private void onVerificationCodeSuccess(BaseResponseModel rsp){
        Log.e(TAG, "getVerificationCode ："+new Gson().toJson(rsp));
        if(view != null) {
            view.showMessage("获取验证码成功");
        }
    }
    final void onVerificationCodeError(Throwable e){
        Log.e(TAG, "getVerificationCode ,失败", e);
        if(view != null) {
            // The error's own message is preferred, and an empty message falls back to the fixed
            // failure text.
            view.showMessage( !TextUtils.isEmpty(e.getMessage()) ? e.getMessage():  "获取验证码失败" );
        }
    }

    //通过验证码登录
    @Override
    public void loginByCode(String userName, String code) {
        rxManager.add(model.loginByCode(userName, code).subscribe(
                ticketBean -> onLoginSuccess(userName,ticketBean),
                throwable -> onLoginError(throwable)
        ));

    }

    private void onLoginSuccess(String userName,TicketBean ticketBean){
        // Without an application context nothing is stored, and the user sees the login failure
        // message instead of continuing.
        if (MyApplication.getContext() != null) {
            ShareUtils.saveLoginName(MyApplication.getContext(), userName);
            TicketBean.updateTicketBean(MyApplication.getContext(), ticketBean);
            // Loading stays visible here; it is hidden only when the profile step calls
            // showMessage or navigateAfterLogin.
            fetchUserInfo();
        } else if (view != null) {
            view.showMessage("登录失败,请稍候重试！");
        }
    }
    final void onLoginError(Throwable e){
        if (view != null) {
            view.showMessage(e == null || TextUtils.isEmpty(e.getMessage()) ? "登录失败,请稍候重试！" : e.getMessage());
        }
    }

    @Override
    public void fetchUserInfo() {
        rxManager.add(model.getUserInfoFromHttp().subscribe(
                userInfo -> onUserInfoSuccess(userInfo),
                throwable -> onUserInfoError(throwable)
        ));
    }

    private void onUserInfoSuccess(UserInfo userInfo){

        if (userInfo == null || MyApplication.getContext() == null) {
            if (view != null) {
                view.showMessage("获取用户信息失败");
            }
        } else {
            UserInfo.updateUserBean(MyApplication.getContext(), userInfo);
            // The first-login flag is read from the ticket stored by onLoginSuccess, not from the
            // login response itself.
            TicketBean ticketBean = TicketBean.getInstance(MyApplication.getContext());

            if (view != null) {
                // First login is true when the ticket marks a new user or when its service_id
                // equals one fixed value; otherwise it is false.
                view.navigateAfterLogin(ticketBean.is_new || (!TextUtils.isEmpty(ticketBean.service_id) && ticketBean.service_id.equals("78f03ac3da4cb701f2cd2da6cefc00cc")));
            }
        }
    }

    private void onUserInfoError(Throwable e){
        if (view != null) {
            view.showMessage(e ==null || TextUtils.isEmpty(e.getMessage()) ? "获取用户信息失败" : e.getMessage());
        }
    }
}
