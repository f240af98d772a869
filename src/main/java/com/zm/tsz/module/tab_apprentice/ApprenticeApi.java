/*
 * Declares the Retrofit endpoints for the apprentice tab. Each method returns an RxJava Observable
 * that sends its GET request when subscribed. Paths are relative to the base URL of the Retrofit
 * instance that creates the interface.
 */
package com.zm.tsz.module.tab_apprentice;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;
import com.zm.tsz.module.tab_apprentice.module.LowerInfo;
import com.zm.tsz.module.tab_apprentice.module.RankModule;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApprenticeApi {
    /**
     * The url argument fills the {id} segment, so request("abc") asks for url/abc.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id")String url);

    @GET("common/nologin/randomDomain")
    Observable<String> requestRandomHost();

    @GET("user/account")
    Observable<ApprenticeModule> requestApprenticeData();

    /**
     * Both values go out as query parameters: page 2 with pageSize 20 requests
     * user/account/rank?page=2&size=20.
     */
    @GET("user/account/rank")
    Observable<ArrayList<RankModule>> requestRankList(@Query("page") int page, @Query("size") int pageSize);

    @GET("user/lowerCount")
    Observable<LowerInfo> lowerCount();
}
