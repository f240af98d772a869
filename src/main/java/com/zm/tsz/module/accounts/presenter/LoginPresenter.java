/*
 * Drives password login for the login contract. login blocks duplicate submits with the submitting
 * flag, sends name and password through LoginByPWDModelCreate and, on success, stores the returned
 * TicketBean. Either outcome clears the flag. The subscription goes into rxManager, and the
 * lifecycle hooks do nothing.
 */
package com.zm.tsz.module.accounts.presenter;

import com.zm.tsz.base.MyApplication;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.LoginByPWD.LoginByPWDModelCreate;
import com.zm.tsz.module.accounts.LoginContract;
import com.zm.tsz.module.accounts.utils.ShareUtils;

public class LoginPresenter extends LoginContract.LoginPresenter {
    private static final String TAG = "LoginPresenter";
    /**
     * Set before subscribing and reset in both callbacks, so a repeated call while a request is in
     * flight is ignored.
     */
    boolean submitting = false;

    @Override
    public void fetchUserInfo() {
        // Only overwrites the remembered login name with an empty string.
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
            this.rxManager.add(new LoginByPWDModelCreate().login(name, password)
                    .subscribe(this::onLoginSuccess, this::onLoginError));
        }
    }

    private void onLoginSuccess(TicketBean bean) {
        this.submitting = false;
        // Persists the ticket through TicketBean so later requests can read it from the
        // application context.
        TicketBean.updateTicketBean(MyApplication.getContext(), bean);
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
