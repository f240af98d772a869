package com.zm.tsz.module.tab_home.wz;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.SchedulerTransformer;
import com.normero.mvp.lib.contract.ApiBuilder;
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
        return ((RedBagApi) new ApiBuilder<>(RedBagApi.class, new ApiConfig()).build()).request(userId).compose(SchedulerTransformer.create());
    }

    @Override
    public Observable<HomeRedInfo> getHomePage() {
        return ((RedBagApi) new ApiBuilder<>(RedBagApi.class, new ApiConfig()).build()).getHomePage().compose(SchedulerTransformer.create());
    }

    @Override
    public Observable<String> requestRandomHost() {
        return ((RedBagApi) new ApiBuilder<>(RedBagApi.class, new ApiConfig()).build()).requestRandomHost().compose(SchedulerTransformer.create());
    }

    @Override
    public Observable<UserInfo> getUserInfo() {
        return ((RedBagApi) new ApiBuilder<>(RedBagApi.class, new ApiConfig()).build()).getUserInfo().compose(SchedulerTransformer.create());
    }

    @Override
    public Observable<FetchRedBag> getLastRedBag(String userId) {
        return ((RedBagApi) new ApiBuilder<>(RedBagApi.class, new ApiConfig()).build()).getLastRedBag(userId).compose(SchedulerTransformer.create());
    }
}
