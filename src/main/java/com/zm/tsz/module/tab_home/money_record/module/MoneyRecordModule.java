/*
 * Serves two roles: it is the list row bean for one benefit entry, and it is the model that issues
 * the money record requests. Each request method builds a new MoneyRecordApi service from a new
 * ApiConfig and composes the shared RxSchedulers transformer. Paging for the list is delegated to
 * MoneyRequestModule.
 */
package com.zm.tsz.module.tab_home.money_record.module;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.api.ApiFactory;
import com.zm.tsz.R;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_home.money_record.MoneyRecordApi;
import com.zm.tsz.module.tab_home.money_record.MoneyRecordContract;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Query;

import rx.Observable;

public class MoneyRecordModule implements IListBean, MoneyRecordContract.Model {

    /**
     * These are the string values that benefit_type can be compared against. They are spelled
     * exactly as written, including "commision".
     */
    public static final String TYPE_tmonk_customer_vip_purchase = "tmonk_customer_vip_purchase";
    public static final String TYPE_vip_disciple = "vip_disciple";
    public static final String TYPE_disciple_commision = "disciple_commision";
    public static final String TYPE_prentice_commision = "prentice_commision";
    public static final String TYPE_task_share = "task_share";
    public static final String TYPE_prentice_purchaser = "prentice_purchaser";
    public static final String TYPE_daily_red = "daily_red";
    public static final String TYPE_task_prentice = "task_prentice";
    public static final String TYPE_ad_other = "ad_other";
    public static final String TYPE_ad_read = "ad_read";
    public static final String TYPE_vip_purchaser = "vip_purchaser";
    public static final String TYPE_ad_evaluate = "ad_evaluate";
    public static final String TYPE_new_prentice = "new_prentice";
    public static final String TYPE_new_user_reg = "new_user_reg";


    /**
     * The five fields are String values held as received, including the time and the amount, so
     * any parsing or formatting happens elsewhere.
     */
    private String benefit_time;// 时间
    private String benefit_type;// 收益类型
    private String description;// 描述
    private String img;// 图片
    private String total_benefit;// 收益


    public String getBenefit_time() {
        return benefit_time;
    }

    public void setBenefit_time(String benefit_time) {
        this.benefit_time = benefit_time;
    }

    public String getBenefit_type() {
        return benefit_type;
    }

    public void setBenefit_type(String benefit_type) {
        this.benefit_type = benefit_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTotal_benefit() {
        return total_benefit;
    }

    public void setTotal_benefit(String total_benefit) {
        this.total_benefit = total_benefit;
    }

    @Override
    public int getViewType() {
        // The row layout id doubles as the view type, so any bean returning the same layout shares
        // a row type.
        return R.layout.fragment_money_record_item;
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        // Each call builds a new API service from ApiConfig and applies the default schedulers
        // from RxSchedulers.
        return new ApiFactory<>(MoneyRecordApi.class, new ApiConfig()).create().request(id)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<ArrayList<MoneyRecordModule>> requestMoneyData(@Query("page") int page, @Query("size") int size) {
        return new ApiFactory<>(MoneyRecordApi.class, new ApiConfig()).create().requestMoneyData(page, size)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Same construction as request: a new service per call, with the default schedulers applied.
     */
    @Override
    public Observable<ArrayList<RecordDetailInfo>> getPaymentLogList(@retrofit2.http.Body HashMap<String, String> map) {
        return new ApiFactory<>(MoneyRecordApi.class, new ApiConfig()).create().getPaymentLogList(map)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 得到分页数据
     *
     * @param <D> 额外筛选数据
     */
    @Override
    public <D extends Serializable> Observable getPageAt(int page, D extralParam) {
        // A new request module is built on each call, so no paging state is kept between pages.
        MoneyRequestModule moneyRequestModule = new MoneyRequestModule();
        moneyRequestModule.setPage(page);
        // The page size is fixed at 20, and extralParam is not used.
        moneyRequestModule.setSize(20);
        return moneyRequestModule.searchRecordListTask();
    }

}
