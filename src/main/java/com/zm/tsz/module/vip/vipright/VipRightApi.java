/*
 * Retrofit endpoints for the VIP rights screen: request GETs url/{id} with id as the path segment,
 * and requsetPrice GETs price/vip with JSON Accept and Content-type headers, parsed into
 * NotVipModule.
 */
package com.zm.tsz.module.vip.vipright;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.vip.notvip.NotVipModule;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import rx.Observable;

/**
 * @Description VipRight
 */
public interface VipRightApi {

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path(value = "id") String id);

    @GET("price/vip")
    @Headers({"Accept: application/json",
            "Content-type: application/json"})
    Observable<NotVipModule> requsetPrice();

}
