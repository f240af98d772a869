/*
 * Contract model for the order screen. Both calls go straight to the OrderApi service: request
 * takes a status string and lisForPage a paging request. Each returns its observable with the
 * shared schedulers applied.
 */
package com.zm.tsz.module.tab_me.order;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.api.ApiFactory;
import com.zm.tsz.base.ApiConfig;

import java.util.ArrayList;

import retrofit2.http.Body;
import rx.Observable;

/**
 * Each call creates a new OrderApi service from ApiConfig and applies
 * RxSchedulers.applySchedulers before returning the observable.
 */
public class MyOrderModule implements MyOrderContract.Model {
    @Override
    public Observable<BaseResponseModel> request(String status) {
        return new ApiFactory<OrderApi>(OrderApi.class, new ApiConfig()).create()
                .request(status)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The request model is passed on unchanged, so page, size, status and label reach the service
     * as the caller set them.
     */
    @Override
    public Observable<ArrayList<OrderInfo>> lisForPage(@Body OrderRequestModel requestModel) {
        return new ApiFactory<OrderApi>(OrderApi.class, new ApiConfig()).create()
                .lisForPage(requestModel)
                .compose(RxSchedulers.applySchedulers());
    }
}
