/*
 * Retrofit declaration of the GET request returning the rank list as an Observable.
 */
package com.zm.tsz.module.tab_home.rank;

import com.zm.tsz.module.tab_home.rank.model.RankListModel;

import retrofit2.http.GET;
import rx.Observable;

public interface RankApi {
   //   GET /benefit/prentice/rank
    @GET("benefit/prentice/rank")
    Observable<RankListModel> getRankList();
}
