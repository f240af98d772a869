/*
 * Retrofit interface whose two endpoints return RxJava Observables. One is a JSON POST that sends
 * an AppRateRequestModel body and yields a list of AppRateModule entries. The other is a GET that
 * yields the AppModule summary the presenter shows.
 */
package com.zm.tsz.module.tab_appcomment.main;

import com.zm.tsz.module.tab_appcomment.main.module.AppRateModule;
import com.zm.tsz.module.tab_appcomment.main.module.AppRateRequestModel;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface AppRateApi {
    //获取所有任务
    @Headers({ "Accept: application/json", "Content-type: application/json" })
    @POST("tsAdvertAppTask/listUserOwnerTask")
    Observable<ArrayList<AppRateModule>> requsetTaskList(
            @Body AppRateRequestModel type
            );

    //获取任务个数
    @GET("tsAdvertAppTask/getAppInfomation")
    Observable<AppModule> getTaskCount();
}
