/*
 * Holds the current and former VIP price and the wallet balance, and also acts as the contract's
 * model. Each request method builds a NotVipApi client from a new ApiConfig through ApiFactory. It
 * then applies RxSchedulers.applySchedulers to the observable before returning it.
 */
package com.zm.tsz.module.vip.notvip;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;

import java.util.ArrayList;

import rx.Observable;

/**
 * The price of VIP now and before, with the user's wallet balance; also the model that loads it.
 */
public class NotVipModule implements NotVipContract.Model {
    /**
     * These fields have getters only, so their values come from the response object that
     * requsetPrice delivers.
     */
    private String balance;
    private String now;
    private String orig;

    public String getBalance() {
        return balance;
    }

    public String getNow() {
        return now;
    }

    public String getOrig() {
        return orig;
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        // A new client is built on every call, and none is kept in a field.
        return new ApiFactory<>(NotVipApi.class, new ApiConfig()).create().request(id)
                .compose(RxSchedulers.<BaseResponseModel>applySchedulers());
    }

    @Override
    public Observable<NotVipModule> requsetPrice() {
        return new ApiFactory<>(NotVipApi.class, new ApiConfig()).create().requsetPrice()
                .compose(RxSchedulers.<NotVipModule>applySchedulers());
    }

    @Override
    public Observable<ArrayList<AdModule>> requsetAd() {
        return new ApiFactory<>(NotVipApi.class, new ApiConfig()).create().requsetAd()
                .compose(RxSchedulers.<ArrayList<AdModule>>applySchedulers());
    }
}
