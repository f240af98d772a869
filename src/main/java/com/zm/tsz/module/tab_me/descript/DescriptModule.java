package com.zm.tsz.module.tab_me.descript;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;

import rx.Observable;

public class DescriptModule implements DescriptContract.Model {
    @Override
    public Observable<BaseResponseModel> request(String id) {
        // A new Retrofit proxy is built on every call; RxSchedulers.applySchedulers runs it on the io
        // scheduler and delivers results on the main thread.
        return new ApiFactory<>(DescriptApi.class, new ApiConfig())
                .create()
                .request(id)
                .compose(RxSchedulers.applySchedulers());
    }
}
