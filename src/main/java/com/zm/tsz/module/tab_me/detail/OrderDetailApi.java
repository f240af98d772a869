package com.zm.tsz.module.tab_me.detail;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.b.f;
import retrofit2.b.t;

import rx.Observable;

public interface OrderDetailApi {
    /**
     * The id fills the "id" query parameter of the request.
     */
    @f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String id);
}
