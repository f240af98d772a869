/*
 * Model for the person-center screens. Each of its two calls builds a new UrlApi client from
 * ApiFactory and ApiConfig, starts one request and returns that Observable composed with
 * RxSchedulers.applySchedulers.
 */
package com.zm.tsz.module.tab_me.main;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;

import rx.Observable;

public class PersonCenterModule implements PersonCenterContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String search) {
        // A new client is built on every call, and nothing is kept between requests.
        UrlApi urlApi = new ApiFactory<>(UrlApi.class, new ApiConfig()).create();
        return urlApi.request(search).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<String> requestRandomHost() {
        UrlApi urlApi = new ApiFactory<>(UrlApi.class, new ApiConfig()).create();
        return urlApi.requestRandomHost().compose(RxSchedulers.applySchedulers());
    }
}
