package com.zm.tsz.module.tab_home.payment.CrashInRecord;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.module.CrashInRecordModule;

import retrofit2.b.f;
import retrofit2.b.k;
import retrofit2.b.o;
import retrofit2.b.t;

import rx.Observable;

public interface CrashInRecordService {

    @f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String id);

    /**
     * Both query parameters go out as-is; page is passed through unchanged, and the list model
     * sends it starting from 1.
     */
    @f(a = "payment/withdraw/list")
    @k(a = {"Accept: application/json", "Content-type: application/json"})
    Observable<CrashInRecordModule> requestList(@t(a = "page") int page, @t(a = "size") int size);

    /**
     * POST with no body; the reply carries only the shared response wrapper.
     */
    @o(a = "payment/withdrawCashRemind")
    @k(a = {"Accept: application/json", "Content-type: application/json"})
    Observable<BaseResponseModel> cashRemind();
}
