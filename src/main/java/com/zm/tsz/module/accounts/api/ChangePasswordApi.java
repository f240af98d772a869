/*
 * Declares a Retrofit interface whose annotated method posts an OnChangePasswordModel as JSON to
 * the password endpoint. OnChangePasswordModel.onChangePassword builds it through ApiFactory.
 */
package com.zm.tsz.module.accounts.api;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.accounts.model.OnChangePasswordModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface ChangePasswordApi {
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("user/password")
    Observable<BaseResponseModel> changePassword(@Body OnChangePasswordModel onChangePasswordModel);

    Observable deleteUser();

    Observable getUserInfo();

    Observable logout();
}
