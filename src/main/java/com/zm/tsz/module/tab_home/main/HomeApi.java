package com.zm.tsz.module.tab_home.main;

import com.zm.tsz.module.tab_home.main.module.HomeModule;
import com.zm.tsz.module.tab_home.main.module.UserRedBagInfo;

import rx.Observable;

/**
 * Endpoint paths are relative; the base host comes from the ApiConfig passed to ApiFactory in
 * HomeModule.
 */
public interface HomeApi {

    /*首页接口*/
    @retrofit2.http.GET("home/getHomePage")
    Observable<HomeModule> getHomeData();

    /*首页红包信息*/
    @retrofit2.http.GET("tsDayRedBag/getUserRedBag")
    Observable<UserRedBagInfo> getUserRedBag();

    /*获取随机的域名*/
    @retrofit2.http.GET("common/nologin/randomDomain")
    Observable<String> requestRandomHost();

}
