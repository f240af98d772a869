package com.zm.tsz.module.tab_me.personinfo;

import com.normero.mvp.lib.api.ApiCreator;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxTransformers;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.accounts.model.UserInfo;

import rx.Observable;

public class PersonModule implements PersonContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new ApiCreator<PersonInfoApi>(PersonInfoApi.class,new ApiConfig())
                .create()
                .request(url)
                .compose(RxTransformers.defaultTransformer());
    }


    @Override
    public Observable<BaseResponseModel> updateUserInfo( @retrofit2.b.a UserInfo user) {
        return new ApiCreator<PersonInfoApi>(PersonInfoApi.class,new ApiConfig())
                .create()
                .updateUserInfo(user)
                .compose(RxTransformers.defaultTransformer());
    }
}
