/*
 * Model for the VIP rights screen: each method builds a VipRightApi service from an ApiFactory
 * with ApiConfig, makes the matching call and composes it with RxSchedulers.applySchedulers()
 * before the presenter subscribes.
 */
package com.zm.tsz.module.vip.vipright;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;

import rx.Observable;

/**
 * @Description VipRight
 */
public class VipRightModule implements VipRightContract.Model {

    /**
     * A new ApiFactory and service proxy are built on every call; none is cached.
     */
    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new ApiFactory<>(VipRightApi.class,
                new ApiConfig()).create()
                .request(id)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Declared as a raw Observable; its items reach NotVipPriceAction, which casts them to
     * NotVipModule.
     */
    @Override
    public Observable requsetPrice() {
        return new ApiFactory<>(VipRightApi.class,
                new ApiConfig()).create()
                .requsetPrice()
                .compose(RxSchedulers.applySchedulers());
    }
}
