package com.zm.tsz.module.tab_home.red;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_home.red.model.CardListBean;
import com.zm.tsz.module.tab_home.red.model.FetchModel;
import com.zm.tsz.module.tab_home.wz.model.FetchRedBag;

import java.util.HashMap;

import rx.Observable;

/**
 * Retrofit service whose paths are resolved against the base URL of whatever builder creates it.
 */
public interface RedApi {
    /**
     * The id fills the {id} path segment, so it must be non-null.
     */
    @retrofit2.b.f(a = "url/{id}")
    Observable<BaseResponseModel> request(@retrofit2.b.t(a = "id") String id);

    @retrofit2.b.f(a = "cardUser/fetch")
    Observable<FetchModel> fetch();

    /**
     * Every map entry is sent as a query parameter; an empty map sends none.
     */
    @retrofit2.b.f(a = "dayRedBagAll/fetchBagRed")
    Observable<FetchRedBag> fetchBagRed(@retrofit2.b.u HashMap<String, String> params);

    @retrofit2.b.f(a = "cardUser/getCardHome")
    Observable<CardListBean> getCardHome();
}
