package com.zm.tsz.module.tab_me.detail;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderDetailApi {
    /**
     * The id fills the "id" query parameter of the request.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Query("id") String id);
}
