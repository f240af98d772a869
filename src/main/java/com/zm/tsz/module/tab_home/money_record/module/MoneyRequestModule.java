/*
 * Holds page and size for the earnings list and passes them to MoneyRecordApi as two separate
 * arguments, returning the records on the shared schedulers. The setters must run before
 * searchRecordListTask, since the call reads the fields when it is built.
 */
package com.zm.tsz.module.tab_home.money_record.module;

import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_home.money_record.MoneyRecordApi;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

/**
 * Paging of the earnings details; it runs its own call.
 */
public class MoneyRequestModule implements Serializable {
    private int page;
    private int size;

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public Observable<ArrayList<MoneyRecordModule>> searchRecordListTask() {
        // Only page and size are sent, as plain arguments rather than as a request body; a new
        // client is built on every call.
        return new ApiFactory<>(MoneyRecordApi.class, new ApiConfig()).create().requestMoneyData(page, size)
                .compose(RxSchedulers.<ArrayList<MoneyRecordModule>>applySchedulers());
    }
}
