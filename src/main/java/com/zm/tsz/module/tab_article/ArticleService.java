/*
 * Retrofit interface declaring the HTTP endpoints for articles, share items, flash-sale items,
 * ad-task status and config. Each method returns an RxJava 1 rx.Observable, and Retrofit maps each
 * response to the declared type. POST methods send their argument as the JSON body, and {id} path
 * segments take the method's id argument.
 */
package com.zm.tsz.module.tab_article;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_article.module.ArticleModule;
import com.zm.tsz.module.tab_article.module.ArticleRequestModel;
import com.zm.tsz.module.tab_article.module.ConfigModel;
import com.zm.tsz.module.tab_article.module.ShareInfoModel;
import com.zm.tsz.module.tab_article.module.ShareRequestModel;
import com.zm.tsz.module.tab_article.module.ShareType;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

public interface ArticleService {


    /**
     * Retrofit substitutes id into {id}, URL-encoding it by default.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    /*分享*/
    @Headers({"Accept: application/json","Content-type: application/json"})
    @POST("taoXpkinfo/lisForPage")
    Observable<ArrayList<ShareInfoModel>> lisForPage(@Body ShareRequestModel model);
    /**
     * Same JSON body as lisForPage but a different path and element type, MSInfoBean.
     */
    @Headers({"Accept: application/json","Content-type: application/json"})
    @POST("taoXpkinfo/listMs")
    Observable<ArrayList<MSInfoBean>> listMs(@Body ShareRequestModel model);
    @Headers({"Accept: application/json","Content-type: application/json"})
    @POST("tsAdvertTask/listUserEffectiveAdvertTask")
    Observable<ArrayList<ArticleModule>> requsetADData(@Body ArticleRequestModel model);

    @GET("taoXpk/listCommon")
    Observable<ArrayList<ShareType>> taoTypes();

    /**
     * Declared as GET, so the Content-type header goes with a request that has no body.
     */
    @GET("tsAdvertTaskRecord/forword/task/{id}")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Observable<BaseResponseModel> updateADStatus(@Path("id") String id);

    /**
     * Returns a single ConfigModel rather than a list; the presenter reads its type list from it.
     */
    @GET("tscommon/getCommonList")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Observable<ConfigModel> requsetTypes();

    @Headers({"Accept: application/json","Content-type: application/json"})
    @POST("tsAdvertTask/listUserEffectiveOtherTask")
    Observable<ArrayList<ArticleModule>> requsetOtherData(@Body ArticleRequestModel requestModel);


}
