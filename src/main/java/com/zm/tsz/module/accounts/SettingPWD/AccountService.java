package com.zm.tsz.module.accounts.SettingPWD;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.LoginByPWD.LoginByPWDModelCreate;
import com.zm.tsz.module.accounts.model.UserInfo;

import retrofit2.b.a;
import retrofit2.b.f;
import retrofit2.b.k;
import retrofit2.b.o;

import rx.Observable;

public interface AccountService {
    @f(a = "user/info")
    Observable<UserInfo> getUserInfo();

    @k(a = {"Accept: application/json", "Content-type: application/json"})
    @o(a = "user/password")
    Observable<BaseResponseModel> changePassword(@a SettingPWDModelCreate model);

    @k(a = {"Accept: application/json", "Content-type: application/json"})
    @o(a = "user/reg")
    Observable<BaseResponseModel> register(@a SettingPWDModelCreate register);

    @k(a = {"Accept: application/json", "Content-type: application/json"})
    @o(a = "login")
    Observable<TicketBean> login(@a LoginByPWDModelCreate loginByPWDModelCreate);
}
