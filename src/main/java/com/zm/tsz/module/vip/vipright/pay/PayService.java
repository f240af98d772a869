/*
 * Retrofit endpoint that posts a PurchaseModule as the body and emits the server's PayModel.
 */
package com.zm.tsz.module.vip.vipright.pay;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface PayService {

    /**
     * use_balance  : 是否使用钱包
     * type	        : "alipay"（支付宝） <br> "wechat"（微信）
     */
    @POST("payment/purchase/vip")
    Observable<PayModel> request(@Body PurchaseModule purchaseModule);
}
