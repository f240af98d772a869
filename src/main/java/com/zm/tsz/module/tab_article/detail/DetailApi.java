/*
 * Retrofit service for the detail screen's calls. Each method returns an RxJava Observable that
 * sends nothing until it is subscribed.
 */
package com.zm.tsz.module.tab_article.detail;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface DetailApi {

    /**
     * The argument fills the {id} segment of the path.
     */
    @retrofit2.http.GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String url);

    /**
     * The map becomes the request body; the presenter fills it with a single order_id_list entry.
     */
    @POST("taoOrder/addOrderAndUserRel")
    Observable<BaseResponseModel> addOrderAndUserRel(@retrofit2.http.Body HashMap params);

    @retrofit2.http.GET("isBind/TB")
    Observable<BindInfo> isBind();

    @POST("buildDirectUser")
    Observable<BaseResponseModel> buildDirectUser(@retrofit2.http.Body HashMap params);
}
