package com.zm.tsz.module.tab_me.detail;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;

import rx.Observable;

public class OrderDetailModule implements OrderDetailContract.Model {
    @Override
    public Observable<BaseResponseModel> request(String id) {
        // A new Retrofit client is built on each call; RxSchedulers.applySchedulers is applied to every
        // response.
        return new ApiFactory<OrderDetailApi>(OrderDetailApi.class, new ApiConfig()).create()
                .request(id)
                .compose(RxSchedulers.applySchedulers());
    }
}
