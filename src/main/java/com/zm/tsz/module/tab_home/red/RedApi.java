/*
 * Declares the red pack endpoints as a Retrofit interface: each method maps an HTTP GET to a
 * relative path and returns an RxJava Observable of the parsed response.
 */
package com.zm.tsz.module.tab_home.red;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_home.red.model.CardListBean;
import com.zm.tsz.module.tab_home.red.model.FetchModel;
import com.zm.tsz.module.tab_home.wz.model.FetchRedBag;

import java.util.HashMap;

import rx.Observable;

public interface RedApi {
    /**
     * The id argument fills the {id} segment of the path.
     */
    @retrofit2.http.GET("url/{id}")
    Observable<BaseResponseModel> request(@retrofit2.http.Path("id") String id);

    @retrofit2.http.GET("cardUser/fetch")
    Observable<FetchModel> fetch();

    /**
     * Each map entry becomes one query parameter of the request.
     */
    @retrofit2.http.GET("dayRedBagAll/fetchBagRed")
    Observable<FetchRedBag> fetchBagRed(@retrofit2.http.QueryMap HashMap<String, String> params);

    @retrofit2.http.GET("cardUser/getCardHome")
    Observable<CardListBean> getCardHome();
}
