/*
 * Retrofit interface with two GET calls returning RxJava observables: one emits a plain string,
 * the other a BaseResponseModel fetched by id.
 */
package com.zm.tsz.module.tab_me.main;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.Path;
import retrofit2.http.GET;

import rx.Observable;

public interface UrlApi {
    @GET("common/nologin/randomDomain")
    Observable<String> requestRandomHost();

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

}
