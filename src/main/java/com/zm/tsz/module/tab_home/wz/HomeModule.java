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
 * Each call builds a fresh RedBagApi client, and each stream is composed with SchedulerTransformer
 * to apply its threading.
 */
public class HomeModule implements HomeContract.Model {
    @Override
    public Observable<BaseResponseModel> request(String userId) {
        // Every method creates a new ApiBuilder and ApiConfig on each call, so no client is shared
        // between requests.
        return ((RedBagApi) new ApiFactory<>(RedBagApi.class, new ApiConfig()).create()).request(userId).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<HomeRedInfo> getHomePage() {
        return ((RedBagApi) new ApiFactory<>(RedBagApi.class, new ApiConfig()).create()).getHomePage().compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<String> requestRandomHost() {
        return ((RedBagApi) new ApiFactory<>(RedBagApi.class, new ApiConfig()).create()).requestRandomHost().compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<UserInfo> getUserInfo() {
        return ((RedBagApi) new ApiFactory<>(RedBagApi.class, new ApiConfig()).create()).getUserInfo().compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<FetchRedBag> getLastRedBag(String userId) {
        return ((RedBagApi) new ApiFactory<>(RedBagApi.class, new ApiConfig()).create()).getLastRedBag(userId).compose(RxSchedulers.applySchedulers());
    }
}
