/*
 * Implements the web screen's model. Each method builds a fresh WebApi client through ApiFactory
 * with ApiConfig, makes its call and composes it with RxSchedulers.applySchedulers. Every
 * Observable returned therefore runs on the schedulers that transformer sets, and a new client is
 * built on every call.
 */
package com.zm.tsz.module.h5;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;

import rx.Observable;

public class NewWebModule implements NewWebContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new ApiFactory<>(WebApi.class, new ApiConfig()).create()
                .request(url)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<String> requestRandomHost() {
        return new ApiFactory<>(WebApi.class, new ApiConfig()).create()
                .requestRandomHost()
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<String> addShareRed() {
        return new ApiFactory<>(WebApi.class, new ApiConfig()).create()
                .addShareRed()
                .compose(RxSchedulers.applySchedulers());
    }

}
