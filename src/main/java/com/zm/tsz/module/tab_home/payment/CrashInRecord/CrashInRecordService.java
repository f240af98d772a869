/*
 * Retrofit endpoints for withdrawal records, each returned as an RxJava Observable that the model
 * classes wrap with schedulers; the list call fetches one page of records plus summary totals, and
 * the remind call posts with no body.
 */
package com.zm.tsz.module.tab_home.payment.CrashInRecord;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.module.CrashInRecordModule;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CrashInRecordService {

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    @GET("payment/withdraw/list")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<CrashInRecordModule> requestList(@Query("page") int page, @Query("size") int size);

    @POST("payment/withdrawCashRemind")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<BaseResponseModel> cashRemind();
}
