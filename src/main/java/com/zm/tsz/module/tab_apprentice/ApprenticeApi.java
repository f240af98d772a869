package com.zm.tsz.module.tab_apprentice;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;
import com.zm.tsz.module.tab_apprentice.module.LowerInfo;
import com.zm.tsz.module.tab_apprentice.module.RankModule;

import java.util.ArrayList;

import retrofit2.b.f;
import retrofit2.b.t;

import rx.Observable;

/**
 * Retrofit endpoints for this tab; each call yields a cold Observable issued per subscription.
 */
public interface ApprenticeApi {
    @f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id")String url);

    @f(a = "common/nologin/randomDomain")
    Observable<String> requestRandomHost();

    @f(a = "user/account")
    Observable<ApprenticeModule> requestApprenticeData();

    /**
     * Page and size go out as query parameters on the rank request.
     */
    @f(a = "user/account/rank")
    Observable<ArrayList<RankModule>> requestRankList(@t(a = "page") int page, @t(a = "size") int pageSize);

    @f(a = "user/lowerCount")
    Observable<LowerInfo> lowerCount();
}
