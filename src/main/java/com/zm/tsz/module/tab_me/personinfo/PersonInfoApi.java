package com.zm.tsz.module.tab_me.personinfo;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.accounts.model.UserInfo;

import retrofit2.b.o;
import retrofit2.b.t;

import rx.Observable;

/**
 * Retrofit endpoints for profile data; both return Observables, so nothing is sent until
 * subscribed.
 */
public interface PersonInfoApi {
    @retrofit2.b.f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String id);
    @o(a = "user/info")
    Observable<BaseResponseModel> updateUserInfo(@retrofit2.b.a UserInfo userInfo);
}
