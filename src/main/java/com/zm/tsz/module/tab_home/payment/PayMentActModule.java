/*
 * Plays two roles. It holds the wallet response (balance, VIP benefit text and withdrawal flag)
 * and it acts as the Model that makes the network calls. Each call method builds a PaymentService
 * client through ApiFactory with a new ApiConfig, invokes the matching endpoint and composes
 * RxSchedulers.applySchedulers() onto it. requestData emits another PayMentActModule. The fragment
 * displays that object's balance and later parses it as a number.
 */
package com.zm.tsz.module.tab_home.payment;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.module.WithDrawModel;
import com.zm.tsz.module.tab_home.payment.model.ChangeModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import rx.Observable;

public class PayMentActModule implements PayMentActContract.Model{
    /**
     * The balance is kept as text. PayMentFragment parses it with Float.parseFloat before a
     * withdrawal, so the server must send a numeric string.
     */
    private String balance ;
    private String vip_benefit ;

    private boolean is_withdrawed;


    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getVip_benefit() {
        return vip_benefit;
    }

    public void setVip_benefit(String vip_benefit) {
        this.vip_benefit = vip_benefit;
    }

    public boolean is_withdrawed() {
        return is_withdrawed;
    }

    public void setIs_withdrawed(boolean is_withdrawed) {
        this.is_withdrawed = is_withdrawed;
    }

    @Override
    public Observable<BaseResponseModel> request(String phone) {
        // A client is built on every call, and no client is kept between requests.
        ApiFactory<PaymentService> operation = new ApiFactory<>(PaymentService.class,new ApiConfig());
        // Each request is composed with RxSchedulers.applySchedulers() so subscribers all receive the
        // same treatment.
        return operation.create().request(phone).compose(RxSchedulers.applySchedulers())
                ;
    }

    @Override
    public Observable<PayMentActModule> requestData() {
        ApiFactory<PaymentService> operation = new ApiFactory<>(PaymentService.class,new ApiConfig());
        return operation.create().requestData().compose(RxSchedulers.applySchedulers())
                ;
    }

    @Override
    public Observable<BaseResponseModel> withDraw(@Body WithDrawModel withDrawModel) {
        ApiFactory<PaymentService> operation = new ApiFactory<>(PaymentService.class,new ApiConfig());
        return operation.create().withDraw(withDrawModel).compose(RxSchedulers.applySchedulers())
                ;
    }

    /**
     * The return type is a raw Observable, so nothing here checks the type of the item it emits.
     */
    @Override
    public Observable requsetPrice() {
        ApiFactory<PaymentService> operation = new ApiFactory<>(PaymentService.class,new ApiConfig());
        return operation.create().requsetPrice().compose(RxSchedulers.applySchedulers())
                ;
    }

    @Override
    public Observable<ArrayList<ChangeModel>> getChangeType(@Body HashMap<String,String> params) {
        ApiFactory<PaymentService> operation = new ApiFactory<>(PaymentService.class,new ApiConfig());
        return operation.create().getChangeType(params).compose(RxSchedulers.applySchedulers())
                ;
    }


}
