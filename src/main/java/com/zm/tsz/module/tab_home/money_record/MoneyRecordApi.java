/*
 * Declares the Retrofit endpoints for money records, each returning an RxJava Observable: a GET
 * with the id placed in the path, a paged GET of benefit entries, and a POST of payment logs.
 * MoneyRecordModule builds a fresh implementation for each call.
 */
package com.zm.tsz.module.tab_home.money_record;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_home.money_record.module.MoneyRecordModule;
import com.zm.tsz.module.tab_home.money_record.module.RecordDetailInfo;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface MoneyRecordApi {

    /**
     * The id is substituted into the path.
     */
    @retrofit2.http.GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    // 详情
    @retrofit2.http.GET("benefit/detail")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ArrayList<MoneyRecordModule>> requestMoneyData(@Query("page") int index, @Query("size") int pageSize);

    /**
     * The map is serialized as the whole request body. RecordDetailInfo fills it with page, size
     * and payment_type.
     */
    @POST("common/paymentLog/list")
    Observable<ArrayList<RecordDetailInfo>> getPaymentLogList(@retrofit2.http.Body HashMap<String, String> map);
}
