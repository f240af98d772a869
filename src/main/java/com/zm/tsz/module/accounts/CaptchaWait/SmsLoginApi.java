/*
 * Retrofit interface for code-based sign-in. getMessage asks the server to send a code,
 * loginByCode trades the request body for a TicketBean, and getUserInfo loads the profile. Each
 * call returns an RxJava Observable that sends nothing until it is subscribed.
 */
package com.zm.tsz.module.accounts.CaptchaWait;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.model.UserInfo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface SmsLoginApi {
    /**
     * 发送短信验证码
     */
    @GET("sms/code")
    Observable<BaseResponseModel> getMessage(@Query("user_name") String userName, @Query("type") String type);

    /**
     * 获取用户信息
     */
    @GET("user/info")
    Observable<UserInfo> getUserInfo();

    /**
     * 验证码登录，新手机号同时注册
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("sms/login")
    Observable<TicketBean> loginByCode(@Body LoginByCodeModel data);
}
