/*
 * Serves as both the apprentice header bean and the tab's Model. Its fields hold the user's
 * balance, VIP state, benefits and apprentice counts. Each request method builds an ApprenticeApi
 * client from ApiConfig and applies the library's schedulers transformer before returning the
 * observable. One copy is cached as Gson JSON in shared preferences under the key held in Tag:
 * updateUserModule stores toString's JSON and posts UserInfoUpdateEvent. getInstance parses that
 * JSON back, or, when nothing is stored, posts ApprenticeHeadRefreshEvent and returns a blank
 * instance.
 */
package com.zm.tsz.module.tab_apprentice.module;

import android.content.Context;
import android.text.TextUtils;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.eventbus.EventBusHelper;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.api.ApiFactory;
import com.google.gson.Gson;
import com.zm.tsz.R;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.ctrl.SharedPrefsUtil;
import com.zm.tsz.module.tab_apprentice.ApprenticeApi;
import com.zm.tsz.module.tab_apprentice.ApprenticeContract;
import com.zm.tsz.module.tab_apprentice.event.ApprenticeHeadRefreshEvent;
import com.zm.tsz.module.tab_apprentice.event.UserInfoUpdateEvent;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.http.Query;

import rx.Observable;

public class ApprenticeModule implements IListBean, ApprenticeContract.Model {

    /**
     * Gson maps fields by their declared names, so these snake_case names are also the JSON keys
     * written to and read from the cache.
     */
    String phone;
    public String level;
    /**
     * Because it is static, default Gson skips it when serializing, and it serves only as the
     * shared preferences key.
     */
    private static final String Tag = "ApprenticeModule";
    String balance;
    String vip_expire_time;
    boolean is_vip;
    boolean isEmpty;
    float total_benefit;
    float daily_benefit;
    float discount_percent;
    String prentice_count;
    int master_id;
    String prentice_benefit;

    public String getVip_expire_time() {
        return vip_expire_time;
    }

    public void setVip_expire_time(String vip_expire_time) {
        this.vip_expire_time = vip_expire_time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public float getTotal_benefit() {
        return total_benefit;
    }

    public void setTotal_benefit(float total_benefit) {
        this.total_benefit = total_benefit;
    }

    public float getDaily_benefit() {
        return daily_benefit;
    }

    public void setDaily_benefit(float daily_benefit) {
        this.daily_benefit = daily_benefit;
    }

    public boolean is_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }


    public int getMaster_id() {
        return master_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }

    public String getPrentice_benefit() {
        return prentice_benefit;
    }

    public void setPrentice_benefit(String prentice_benefit) {
        this.prentice_benefit = prentice_benefit;
    }

    public float getDiscount_percent() {
        return discount_percent;
    }

    public void setDiscount_percent(float discount_percent) {
        this.discount_percent = discount_percent;
    }

    public String getPrentice_count() {
        return prentice_count;
    }

    public void setPrentice_count(String prentice_count) {
        this.prentice_count = prentice_count;
    }

    @Override
    public Observable<BaseResponseModel> request(String phone) {
        // A fresh ApiFactory and client are built on every call, and none is kept on the instance.
        return new ApiFactory<>(ApprenticeApi.class, new ApiConfig())
                .create()
                .request(phone)
                .compose(RxSchedulers.<BaseResponseModel>applySchedulers());
    }

    @Override
    public Observable<String> requestRandomHost() {
        return new ApiFactory<>(ApprenticeApi.class, new ApiConfig())
                .create()
                .requestRandomHost()
                .compose(RxSchedulers.<String>applySchedulers());
    }

    @Override
    public Observable<ArrayList<RankModule>> requestRankList(@Query("page") int page, @Query("size") int size) {
        return null;
    }

    @Override
    public Observable<ApprenticeModule> requestApprenticeData() {
        return new ApiFactory<>(ApprenticeApi.class, new ApiConfig())
                .create()
                .requestApprenticeData()
                .compose(RxSchedulers.<ApprenticeModule>applySchedulers());
    }

    @Override
    public Observable<LowerInfo> lowerCount() {
        return new ApiFactory<>(ApprenticeApi.class, new ApiConfig())
                .create()
                .lowerCount()
                .compose(RxSchedulers.<LowerInfo>applySchedulers());
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int pager, D result) {
        // Ignores pager and re-emits the given result as a single item.
        return Observable.just(result);
    }

    @Override
    public int getViewType() {
        // The header layout id doubles as the list view type, so this bean renders with
        // relative_header.
        return R.layout.relative_header;
    }

    public static ApprenticeModule getInstance(Context context) {
        String apprenticeModuleStr = SharedPrefsUtil.getInstance(context).getString(Tag);
        ApprenticeModule apprenticeModule;
        // A null or empty string, for example after updateUserModule(context, null) stored "",
        // falls to the else branch. There a refresh event is posted and a default instance with
        // null strings, zero numbers and false flags is returned.
        if (!TextUtils.isEmpty(apprenticeModuleStr)) {
            apprenticeModule = new Gson().fromJson(apprenticeModuleStr, ApprenticeModule.class);
        } else {
            EventBusHelper.getInstance().postEvent(new ApprenticeHeadRefreshEvent());
            apprenticeModule = new ApprenticeModule();
        }
        return apprenticeModule;
    }

    @Override
    public String toString() {
        // The JSON produced here is what updateUserModule stores, so getInstance can rebuild the
        // object from it.
        return new Gson().toJson(this);
    }

    public static void updateUserModule(Context context, ApprenticeModule apprenticeModule) {
        // A null module is stored as an empty string rather than "null", which getInstance treats
        // as having no cache.
        SharedPrefsUtil.getInstance(context).putString(Tag, (apprenticeModule == null ? "" : apprenticeModule.toString()));
        EventBusHelper.getInstance().postEvent(new UserInfoUpdateEvent());
    }
}
