package com.zm.tsz.module.tab_me.descript;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface DescriptApi {
    /**
     * The id fills the {id} in the path.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);


}
