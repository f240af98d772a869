/*
 * Declares the Retrofit endpoints for the personal-info screen: a GET that puts an id into the URL
 * path, and a POST that sends a UserInfo as the request body, each returning an RxJava Observable.
 */
package com.zm.tsz.module.tab_me.personinfo;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.accounts.model.UserInfo;

import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface PersonInfoApi {
    @retrofit2.http.GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
    @POST("user/info")
    Observable<BaseResponseModel> updateUserInfo(@retrofit2.http.Body UserInfo userInfo);
}
