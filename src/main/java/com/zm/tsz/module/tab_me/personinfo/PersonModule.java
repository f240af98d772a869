/*
 * Model for the person-info screen: each call builds a PersonInfoApi through ApiFactory with a new
 * ApiConfig, makes the request, and applies RxSchedulers.applySchedulers to the result. A new
 * service instance is created on every call, and nothing is sent until the returned observable is
 * subscribed.
 */
package com.zm.tsz.module.tab_me.personinfo;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.accounts.model.UserInfo;

import rx.Observable;

public class PersonModule implements PersonContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new ApiFactory<PersonInfoApi>(PersonInfoApi.class,new ApiConfig())
                .create()
                .request(url)
                .compose(RxSchedulers.applySchedulers());
    }


    @Override
    public Observable<BaseResponseModel> updateUserInfo( @retrofit2.http.Body UserInfo user) {
        return new ApiFactory<PersonInfoApi>(PersonInfoApi.class,new ApiConfig())
                .create()
                .updateUserInfo(user)
                .compose(RxSchedulers.applySchedulers());
    }
}
