package com.zm.tsz.module.tab_article.detail;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

import retrofit2.b.o;
import retrofit2.b.t;

import rx.Observable;

public interface DetailApi {

    /**
     * The argument is sent as the query parameter "id", not substituted into the path.
     */
    @retrofit2.b.f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String url);

    /**
     * Body is the raw map built by the presenter, e.g. order_id_list.
     */
    @o(a = "taoOrder/addOrderAndUserRel")
    Observable<BaseResponseModel> addOrderAndUserRel(@retrofit2.b.a HashMap params);

    @retrofit2.b.f(a = "isBind/TB")
    Observable<BindInfo> isBind();

    @o(a = "buildDirectUser")
    Observable<BaseResponseModel> buildDirectUser(@retrofit2.b.a HashMap params);
}
