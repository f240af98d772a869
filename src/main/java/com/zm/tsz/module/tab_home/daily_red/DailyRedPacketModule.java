/*
 * Provides the model's two network calls. Each call builds a RedPacketApi client through
 * ApiFactory with a new ApiConfig, then applies the shared scheduler transformer.
 */
package com.zm.tsz.module.tab_home.daily_red;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_home.daily_red.model.DailyRedPacketLasterModel;
import com.zm.tsz.module.tab_home.daily_red.model.DailyRedPacketModel;

import rx.Observable;

public class DailyRedPacketModule implements DailyRedPacketContract.Model  {
    @Override
    public Observable<DailyRedPacketModel> fetchBagRed() {
        // Resubscribes after an error at most three times; a fourth error reaches the subscriber.
        return new ApiFactory<RedPacketApi>(RedPacketApi.class, new ApiConfig()).create().fetchBagRed()
                .retry(3)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * There is no retry here, so the first failure of the last-packet lookup goes straight to the
     * subscriber.
     */
    @Override
    public Observable<DailyRedPacketLasterModel> getLastRedBag() {
        return new ApiFactory<RedPacketApi>(RedPacketApi.class, new ApiConfig()).create().getLastRedBag()
                .compose(RxSchedulers.applySchedulers());
    }
}
