package com.zm.tsz.module.h5;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Url;
import rx.Observable;

public interface WebApi {
    /**
     * The page of a shared article, at its own address.
     */
    @GET
    Observable<BaseResponseModel> request(@Url String url);

    @GET("common/nologin/randomDomain")
    Observable<String> requestRandomHost();

    /**
     * The red packet earned by sharing an article.
     */
    @GET("share/addShareRed")
    Observable<String> addShareRed();
}
