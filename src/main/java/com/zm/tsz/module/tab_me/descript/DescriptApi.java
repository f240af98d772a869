package com.zm.tsz.module.tab_me.descript;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DescriptApi {
    /**
     * The id is sent as a query parameter; it does not fill the {id} in the path.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Query("id") String id);


}
