/*
 * Serves as both the response body of the withdrawal list call and the model that sends the
 * cash-out reminder. The list request parses into this type: three float totals plus the page's
 * records in detail. Of its three Model methods, only cashRemind sends a request here, while
 * listing goes through CrashInRecordItem.
 */
package com.zm.tsz.module.tab_home.payment.CrashInRecord.module;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.api.ApiFactory;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.CrashInRecordContract;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.CrashInRecordService;

import java.util.ArrayList;

import retrofit2.http.Query;

import rx.Observable;

public class CrashInRecordModule implements CrashInRecordContract.Model {

    /**
     * Summary amounts arrive with every page, but CrashInRecordItem publishes them only for page
     * 1.
     */
    float total_benefit;
    float withdraw_process;
    float withdraw_complete;
    /**
     * Records for the requested page, which getPageAt emits as the list contents.
     */
    ArrayList<CrashInRecordItem> detail;

    public float getTotal_benefit() {
        return total_benefit;
    }

    public void setTotal_benefit(float total_benefit) {
        this.total_benefit = total_benefit;
    }

    public float getWithdraw_process() {
        return withdraw_process;
    }

    public void setWithdraw_process(float withdraw_process) {
        this.withdraw_process = withdraw_process;
    }

    public float getWithdraw_complete() {
        return withdraw_complete;
    }

    public void setWithdraw_complete(float withdraw_complete) {
        this.withdraw_complete = withdraw_complete;
    }

    public ArrayList<CrashInRecordItem> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<CrashInRecordItem> detail) {
        this.detail = detail;
    }

    @Override
    public Observable<BaseResponseModel> request(@Query("id") String id) {
        return null;
    }

    @Override
    public Observable<CrashInRecordModule> requestList(@Query("page") int page, @Query("size") int pageSize) {
        return null;
    }

    @Override
    public Observable<BaseResponseModel> cashRemind() {
        // Builds a new service per call and posts the remind request with no body; the caller
        // subscribes to receive the BaseResponseModel.
        CrashInRecordService crashInRecordService = new ApiFactory<CrashInRecordService>(CrashInRecordService.class, new ApiConfig()).create();
        return crashInRecordService.cashRemind().compose(RxSchedulers.applySchedulers());
    }
}
