/*
 * Retrofit declarations for two account endpoints that return RxJava Observables: a GET of the
 * current user's info, and a JSON POST of login data that yields a TicketBean.
 */
package com.zm.tsz.module.accounts.LoginByPWD;

import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.model.UserInfo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginByPWDApi {
    /**
     * 获取用户信息
     */
    @GET("user/info")
    Observable<UserInfo> getUserInfo();

    /**
     * 登录
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("login")
    Observable<TicketBean> login(@Body LoginByPWDModelCreate data);
}
