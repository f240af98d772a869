/*
 * Retrofit interface with two GET endpoints on relative paths; each returns an Observable of the
 * parsed response body.
 */
package com.zm.tsz.module.tab_home.daily_red;

import com.zm.tsz.module.tab_home.daily_red.model.DailyRedPacketLasterModel;
import com.zm.tsz.module.tab_home.daily_red.model.DailyRedPacketModel;

import rx.Observable;

public interface RedPacketApi {
    @retrofit2.http.GET("tsDayRedBag/fetchBagRed")
    Observable<DailyRedPacketModel> fetchBagRed();

    @retrofit2.http.GET("tsDayRedBag/getLastRedBag")
    Observable<DailyRedPacketLasterModel> getLastRedBag();
}
