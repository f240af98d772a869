/*
 * Supplies the rank list by building a RankApi client from ApiConfig on every call and applying
 * the shared RxSchedulers transformer to the request.
 */
package com.zm.tsz.module.tab_home.rank;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_home.rank.model.RankListModel;

import rx.Observable;

public class RankModule implements RankContract.Model {

    @Override
    public Observable<RankListModel> getRankList() {
        return new ApiFactory<RankApi>(RankApi.class, new ApiConfig()).create().getRankList()
                .compose(RxSchedulers.applySchedulers());
    }
}
