/*
 * Retrofit service for order data: one POST sends an OrderRequestModel as a JSON body and yields
 * an order list, and one GET puts the id into the path and yields a base response.
 */
package com.zm.tsz.module.tab_me.order;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface OrderApi {
  @POST("taoOrder/lisForPage")
  @Headers({"Accept: application/json", "Content-type: application/json"})
  Observable<ArrayList<OrderInfo>> lisForPage(@retrofit2.http.Body OrderRequestModel request);

  @GET("url/{id}")
  Observable<BaseResponseModel> request(@Path("id") String id);
}
