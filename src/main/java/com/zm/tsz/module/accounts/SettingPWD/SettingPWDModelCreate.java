/*
 * Model that performs the account requests for the set-password screen. Each method fills a fresh
 * request object with its arguments, creates an AccountService through ApiFactory with ApiConfig,
 * and issues the call. It then applies RxSchedulers.applySchedulers() before returning the
 * Observable. The public fields also serve as the request body for register and changePassword.
 */
package com.zm.tsz.module.accounts.SettingPWD;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.LoginByPWD.LoginByPWDModelCreate;
import com.zm.tsz.module.accounts.model.UserInfo;

import rx.Observable;

public class SettingPWDModelCreate implements SettingPWDContract.IModelCreate {
    /**
     * Fields of the request body that register and changePassword pass to AccountService.
     */
    public String user_name;//登录用户名
    public String password;
    public String sms_verification_code;

    @Override
    public Observable<BaseResponseModel> register(String phoneNumber, String pwd, String smsCode) {
        SettingPWDModelCreate modelCreate = new SettingPWDModelCreate();
        modelCreate.user_name = phoneNumber;
        modelCreate.password = pwd;
        modelCreate.sms_verification_code = smsCode;
        return new ApiFactory<AccountService>(AccountService.class, new ApiConfig())
                .create()
                .register(modelCreate)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseResponseModel> changePWD(String phoneNumber, String pwd) {
        // sms_verification_code is not set here, so it stays null in the password change request.
        SettingPWDModelCreate modelCreate = new SettingPWDModelCreate();
        modelCreate.user_name = phoneNumber;
        modelCreate.password = pwd;
        return new ApiFactory<AccountService>(AccountService.class, new ApiConfig())
                .create()
                .changePassword(modelCreate)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<TicketBean> login(String phoneNumber, String pwd) {
        LoginByPWDModelCreate createLogin = new LoginByPWDModelCreate();
        createLogin.user_name = phoneNumber;
        createLogin.password = pwd;
        // Login goes through LoginByPWDModelCreate with force_login set to true.
        createLogin.force_login = true;
        return new ApiFactory<AccountService>(AccountService.class, new ApiConfig())
                .create()
                .login(createLogin)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<UserInfo> getUserInfoFromHttp() {
        // A new service instance is created on every call, and nothing is cached between requests.
        return new ApiFactory<AccountService>(AccountService.class, new ApiConfig())
                .create()
                .getUserInfo()
                .compose(RxSchedulers.applySchedulers())
                ;
    }
}
