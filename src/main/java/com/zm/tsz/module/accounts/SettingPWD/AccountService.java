/*
 * Declares a Retrofit interface for account endpoints: one GET for the current user's info, and
 * three POSTs with JSON bodies for password change, registration and login. Each returns an RxJava
 * Observable that a Retrofit instance turns into an HTTP call.
 */
package com.zm.tsz.module.accounts.SettingPWD;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.LoginByPWD.LoginByPWDModelCreate;
import com.zm.tsz.module.accounts.model.UserInfo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface AccountService {
    @GET("user/info")
    Observable<UserInfo> getUserInfo();

    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("user/password")
    Observable<BaseResponseModel> changePassword(@Body SettingPWDModelCreate model);

    /**
     * Registration sends the same body type as password change, so both endpoints receive the same
     * JSON fields.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("user/reg")
    Observable<BaseResponseModel> register(@Body SettingPWDModelCreate register);

    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("login")
    Observable<TicketBean> login(@Body LoginByPWDModelCreate loginByPWDModelCreate);
}
