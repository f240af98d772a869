package com.zm.tsz.module.tab_me.descript;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.b.f;
import retrofit2.b.t;

import rx.Observable;

public interface DescriptApi {
    /**
     * The id is sent as a query parameter; it does not fill the {id} in the path.
     */
    @f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String id);


}
