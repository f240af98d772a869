/*
 * Carries page and size and passes itself to AppRateApi's task-list call, returning the list on
 * the shared schedulers. The setters are to be called before searchTaskList; a field left unset
 * goes as 0.
 */
package com.zm.tsz.module.tab_appcomment.main.module;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_appcomment.main.AppRateApi;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

/**
 * Paging of the user's app-rating tasks; it runs its own call.
 */
public class AppRateRequestModel implements Serializable {
    private int page;
    private int size;

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * A new API client is built on every call.
     */
    public Observable<ArrayList<AppRateModule>> searchTaskList() {
        return new ApiFactory<>(AppRateApi.class, new ApiConfig()).create().requsetTaskList(this)
                .compose(RxSchedulers.<ArrayList<AppRateModule>>applySchedulers());
    }
}
