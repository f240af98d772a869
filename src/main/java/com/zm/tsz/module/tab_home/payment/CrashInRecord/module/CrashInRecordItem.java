/*
 * Represents one withdrawal record row and also serves as the paging source for its list. Its
 * fields hold the withdrawal time, amount, status and receive time as strings, and getViewType
 * picks the row layout. getPageAt drives paging: it fetches a page through requestList, posts the
 * summary totals on the event bus for page 1, and emits only that page's record list.
 */
package com.zm.tsz.module.tab_home.payment.CrashInRecord.module;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.eventbus.EventBusHelper;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.api.ApiFactory;
import com.zm.tsz.R;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.CrashInRecordContract;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.CrashInRecordService;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.event.CrashInRecordRefreshEvent;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public class CrashInRecordItem implements IListBean, CrashInRecordContract.Model {

    /**
     * Sentinel tag: when getPageAt receives this exact string, it returns null and issues no
     * request.
     */
    public static final String TAG_NULL = "nulltag";

    private String withdraw_time;
    private String money;
    private String status;
    private String receive_time;

    public String getWithdraw_time() {
        return withdraw_time;
    }

    public void setWithdraw_time(String withdraw_time) {
        this.withdraw_time = withdraw_time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return null;
    }

    @Override
    public Observable<CrashInRecordModule> requestList(int page, int pageSize) {
        // Builds a new Retrofit service from ApiConfig on every call, then queries one page; page
        // and pageSize go straight into the query string.
        CrashInRecordService crashInRecordService = new ApiFactory<CrashInRecordService>(CrashInRecordService.class, new ApiConfig()).create();
        return crashInRecordService.requestList(page, pageSize).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseResponseModel> cashRemind() {
        return null;
    }

    @Override
    public int getViewType() {
        // The layout id doubles as the view type, so each distinct row layout gives a distinct
        // type.
        return R.layout.crashinrecord_item;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(final int page, final D tag) {
        // Any tag that is not a String, null included, falls through to a normal request, and the
        // page size is fixed at 20 whatever the caller wants.
        if(tag != null && tag instanceof String && tag.toString().equals(TAG_NULL))
            return null;
        else
            return requestList(page, 20).flatMap(new Func1<CrashInRecordModule, Observable<ArrayList<CrashInRecordItem>>>() {
                @Override
                public Observable<ArrayList<CrashInRecordItem>> call(CrashInRecordModule crashInRecordModule) {

                    // The first page also publishes the summary totals
                    if (page == 1) {
                        // The summary event is posted inside the flatMap, before this page's list
                        // is emitted downstream.
                        EventBusHelper.getInstance().postEvent(new CrashInRecordRefreshEvent(crashInRecordModule));
                    }
                    return Observable.just(crashInRecordModule.getDetail());
                }
            }).compose(RxSchedulers.applySchedulers());
    }
}
