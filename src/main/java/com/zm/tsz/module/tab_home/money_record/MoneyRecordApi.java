package com.zm.tsz.module.tab_home.money_record;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_home.money_record.module.MoneyRecordModule;
import com.zm.tsz.module.tab_home.money_record.module.RecordDetailInfo;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.b.k;
import retrofit2.b.o;
import retrofit2.b.t;

import rx.Observable;

public interface MoneyRecordApi {

    /**
     * The id is sent as a query parameter named id, not substituted into the path.
     */
    @retrofit2.b.f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String id);

    // 详情
    @retrofit2.b.f(a = "benefit/detail")
    @k(a = {"Accept: application/json", "Content-type: application/json"})
    Observable<ArrayList<MoneyRecordModule>> requestMoneyData(@t(a = "page") int index, @t(a = "size") int pageSize);

    /**
     * The map is sent as the request body.
     */
    @o(a = "common/paymentLog/list")
    Observable<ArrayList<RecordDetailInfo>> getPaymentLogList(@retrofit2.b.a HashMap<String, String> map);
}
