/*
 * Retrofit interface for the non-VIP screen: request GETs url/{id} with id as the path segment,
 * requsetPrice GETs price/vip with JSON headers, and requsetAd GETs the adverts of type id 3 as a
 * list.
 */
package com.zm.tsz.module.vip.notvip;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import rx.Observable;

public interface NotVipApi {

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path(value = "id") String id);

    @GET("price/vip")
    @Headers({"Accept: application/json",
            "Content-type: application/json"})
    Observable<NotVipModule> requsetPrice();

    /**
     * 请求广告
     */
    @GET("advert/getAdvertByTypeId/typeId/3")
    Observable<ArrayList<AdModule>> requsetAd();

}
