/*
 * Acts both as the request body for code login and as the helper that sends it: loginByCode fills
 * a new instance and posts it through the SMS login API.
 */
package com.zm.tsz.module.accounts.CaptchaWait;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.base.TicketBean;

import java.io.Serializable;

import rx.Observable;

public class LoginByCodeModel implements Serializable{
    public boolean force_login; //强制登录
    public String user_name;  //手机号码
    public String code;   //获取的验证码

    public Observable<TicketBean> loginByCode(String user_name, String code) {

        // A separate instance carries the request, so the receiver's own fields stay untouched;
        // force_login is always sent as true.
        LoginByCodeModel loginByCodeModel = new LoginByCodeModel();
        loginByCodeModel.user_name = user_name;
        loginByCodeModel.code = code;
        loginByCodeModel.force_login = true;

        SmsLoginApi smsApi = new ApiFactory<>(SmsLoginApi.class, new ApiConfig()).create();

        return smsApi.loginByCode(loginByCodeModel).compose(RxSchedulers.applySchedulers());
    }
}
