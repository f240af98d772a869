/*
 * Holds page, size and the ad flag as a request body and offers two calls on ArticleService, one
 * for the ad data and one for the other articles. Each call returns its list on the shared
 * schedulers.
 */
package com.zm.tsz.module.tab_article.module;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_article.ArticleService;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

/**
 * Paging of the ad-article lists; ad chooses the ad tasks over the other articles. It runs its
 * own call, like ShareRequestModel.
 */
public class ArticleRequestModel implements Serializable {
    private int page;
    private int size;
    private boolean ad;

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isAd() {
        return ad;
    }

    /**
     * The argument, not this instance, is the body that is sent, so the page and size it carries
     * are the ones that count.
     */
    public Observable<ArrayList<ArticleModule>> searchNewsListTask(ArticleRequestModel requestModel) {
        return new ApiFactory<>(ArticleService.class, new ApiConfig()).create().requsetADData(requestModel)
                .compose(RxSchedulers.<ArrayList<ArticleModule>>applySchedulers());
    }

    /**
     * This works the same way as the ad call but hits the other-articles endpoint. Here too, a new
     * API client is built each time.
     */
    public Observable<ArrayList<ArticleModule>> searchOtherNewsListTask(ArticleRequestModel requestModel) {
        return new ApiFactory<>(ArticleService.class, new ApiConfig()).create().requsetOtherData(requestModel)
                .compose(RxSchedulers.<ArrayList<ArticleModule>>applySchedulers());
    }
}
