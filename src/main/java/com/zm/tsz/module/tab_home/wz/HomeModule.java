package com.zm.tsz.module.tab_home.wz;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.api.ApiFactory;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.tab_home.wz.model.FetchRedBag;
import com.zm.tsz.module.tab_home.wz.model.HomeRedInfo;

import rx.Observable;

/**
 * Each call builds a fresh RedBagApi client, and each stream is composed with RxSchedulers.applySchedulers
 * to apply its threading.
 */
public class HomeModule implements HomeContract.Model {
    @Override
    public Observable<BaseResponseModel> request(String userId) {
        // Every method creates a new ApiFactory and ApiConfig on each call, so no client is shared
        // between requests.
        return new ApiFactory<>(RedBagApi.class, new ApiConfig()).create().request(userId).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<HomeRedInfo> getHomePage() {
        return new ApiFactory<>(RedBagApi.class, new ApiConfig()).create().getHomePage().compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<String> requestRandomHost() {
        return new ApiFactory<>(RedBagApi.class, new ApiConfig()).create().requestRandomHost().compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<UserInfo> getUserInfo() {
        return new ApiFactory<>(RedBagApi.class, new ApiConfig()).create().getUserInfo().compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<FetchRedBag> getLastRedBag(String redType) {
        return new ApiFactory<>(RedBagApi.class, new ApiConfig()).create().getLastRedBag(redType).compose(RxSchedulers.applySchedulers());
    }
}
