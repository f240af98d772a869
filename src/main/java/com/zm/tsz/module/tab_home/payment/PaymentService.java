/*
 * A Retrofit interface for the payment endpoints, each returning an RxJava Observable. It covers
 * the balance to exchange, a withdraw request posted as a JSON body and the VIP price. It also
 * covers the list of exchange types, fetched by posting a string map, and a generic request by
 * path id. Results arrive through subscribers such as the action classes in this package.
 */
package com.zm.tsz.module.tab_home.payment;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.module.WithDrawModel;
import com.zm.tsz.module.tab_home.payment.model.ChangeModel;
import com.zm.tsz.module.vip.notvip.NotVipModule;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Path;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface PaymentService {

    /**
     * 获取要兑换的用户信息数据
     */
    @GET("user/account/balance")
    Observable<PayMentActModule> requestData();

    /**
     * 兑换申请
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("payment/withdraw")
    Observable<BaseResponseModel> withDraw(@Body WithDrawModel module);


    /**
     * 获取价格
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @GET("price/vip")
    Observable<NotVipModule> requsetPrice();

    /**
     * 获取所有兑换类型
     */
    @POST("common/sysDict/list")
    Observable<ArrayList<ChangeModel>> getChangeType(@Body HashMap<String, String> map);

    /**
     * The id string is put into the path after url/, and Retrofit URL-encodes it by default.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);


}
