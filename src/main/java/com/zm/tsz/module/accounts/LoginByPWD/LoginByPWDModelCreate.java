/*
 * Serves both as the screen's model and as the body of the login request. login fills a fresh
 * instance with the phone, the password and force_login set to true, then posts it through
 * LoginByPWDApi. Both calls build a new API client each time and apply the shared schedulers
 * before returning.
 */
package com.zm.tsz.module.accounts.LoginByPWD;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.model.UserInfo;

import rx.Observable;

/**
 * Body of the login call, and the model of the password login screen.
 */
public class LoginByPWDModelCreate implements LoginByPWDContract.IModelCreate {
    public String user_name;//登录用户名
    public String password;
    public boolean force_login;

    @Override
    public Observable<TicketBean> login(String phoneNumber, String pwd) {
        // A new instance is sent as the body, so the fields of this model object are never
        // written.
        LoginByPWDModelCreate createLogin = new LoginByPWDModelCreate();
        createLogin.user_name = phoneNumber;
        createLogin.password = pwd;
        createLogin.force_login = true;
        return new ApiFactory<>(LoginByPWDApi.class, new ApiConfig())
                .create()
                .login(createLogin)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<UserInfo> getUserInfoFromHttp() {
        return new ApiFactory<>(LoginByPWDApi.class, new ApiConfig())
                .create()
                .getUserInfo()
                .compose(RxSchedulers.applySchedulers());
    }
}
