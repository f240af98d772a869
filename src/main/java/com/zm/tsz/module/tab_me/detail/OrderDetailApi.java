package com.zm.tsz.module.tab_me.detail;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface OrderDetailApi {
    /**
     * The id fills the {id} segment of the path.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
