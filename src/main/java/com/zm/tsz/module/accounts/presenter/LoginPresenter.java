package com.zm.tsz.module.accounts.presenter;

import com.zm.tsz.base.MyApplication;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.LoginByPWD.LoginByPWDModelCreate;
import com.zm.tsz.module.accounts.LoginContract;
import com.zm.tsz.module.accounts.utils.ShareUtils;

import rx.functions.Action1;

public class LoginPresenter extends LoginContract.LoginPresenter {
    private static final String TAG = "LoginPresenter";
    boolean submitting = false;

    @Override
    public void fetchUserInfo() {
        ShareUtils.saveLoginName(MyApplication.getContext(), "");
    }

    @Override
    public void openRegister() {
    }

    @Override
    public void requestCaptcha() {
    }

    @Override
    public void login(String name, String password, String code) {
        if (!this.submitting) {
            this.submitting = true;
            this.rxManager.add(new LoginByPWDModelCreate().login(name, password).subscribe(new Action1() {
                @Override
                public void call(Object obj) {
                    LoginPresenter.this.onLoginSuccess((TicketBean) obj);
                }
            }, new Action1() {
                @Override
                public void call(Object obj) {
                    LoginPresenter.this.onLoginError((Throwable) obj);
                }
            }));
        }
    }

    private void onLoginSuccess(TicketBean bean) {
        this.submitting = false;
        TicketBean.updateUserBean(MyApplication.getContext(), bean);
    }

    private void onLoginError(Throwable throwable) {
        this.submitting = false;
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }
}
