/*
 * Declares Retrofit GET endpoints for the home red-bag screen; each returns an RxJava Observable
 * of the parsed body, and path parameters such as redType are put into the URL template before the
 * request is sent.
 */
package com.zm.tsz.module.tab_home.wz;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.tab_home.wz.model.FetchRedBag;
import com.zm.tsz.module.tab_home.wz.model.HomeRedInfo;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface RedBagApi {


    /**
     * The id fills the {id} text of the path.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    //获取随机域名
    @GET("common/nologin/randomDomain")
    Observable<String> requestRandomHost();

    //获取用户信息
    @GET("user/info")
    Observable<UserInfo> getUserInfo();

    @GET("homePlay/getHomePage")
    Observable<HomeRedInfo> getHomePage();

    @GET("dayRedBagAll/getUserRedBag/{redType}")
    Observable<FetchRedBag> getLastRedBag(@Path("redType") String redType);
}
