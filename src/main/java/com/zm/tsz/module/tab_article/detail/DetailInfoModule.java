/*
 * Implements the detail model by building a new DetailApi client through ApiFactory with ApiConfig
 * on every call, so nothing is reused between requests. Each method forwards its argument
 * unchanged and applies RxSchedulers.applySchedulers to the returned Observable.
 */
package com.zm.tsz.module.tab_article.detail;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.api.ApiFactory;
import com.zm.tsz.base.ApiConfig;

import java.util.HashMap;

import retrofit2.http.Body;
import rx.Observable;

public class DetailInfoModule implements DetailInfoContract.Model{

    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new ApiFactory<>(DetailApi.class, new ApiConfig()).create().request(url).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseResponseModel> buildDirectUser(@Body HashMap parameters) {
        return new ApiFactory<>(DetailApi.class, new ApiConfig()).create().buildDirectUser(parameters).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BindInfo> isBind() {
        // Unlike the other calls, this one yields BindInfo rather than BaseResponseModel.
        return new ApiFactory<>(DetailApi.class, new ApiConfig()).create().isBind().compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseResponseModel> addOrderAndUserRel(@Body HashMap parameters) {
        return new ApiFactory<>(DetailApi.class, new ApiConfig()).create().addOrderAndUserRel(parameters).compose(RxSchedulers.applySchedulers());
    }
}
