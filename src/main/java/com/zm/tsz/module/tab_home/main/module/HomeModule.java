/*
 * Serves two roles. Gson fills its fields from the home page response, and its three request
 * methods implement the home Model. Each request builds a fresh ApiFactory with a fresh ApiConfig,
 * creates a HomeApi proxy, calls one endpoint and composes RxSchedulers.applySchedulers. Nothing
 * is cached between calls, and the request methods never read the instance's own fields.
 */
package com.zm.tsz.module.tab_home.main.module;

import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.api.ApiFactory;
import com.google.gson.Gson;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.tab_home.main.HomeApi;
import com.zm.tsz.module.tab_home.main.HomeContract;

import rx.Observable;

public class HomeModule implements HomeContract.Model {

    private String have;//是否有新消息 1:有新消息 0:无新消息
    private String url;//客服url
    private String day_task;//任务链接
    /**
     * An int, unlike the String flags beside it, so a response without this key leaves it at 0.
     */
    private int money_log;//是否跳转到赚钱明细
    private String ranking_num;//本周收益排名
    private UserRedBagInfo red_bag;
    private UserInfo user;

    public String getHave() {
        return have;
    }

    public void setHave(String have) {
        this.have = have;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDay_task() {
        return day_task;
    }

    public void setDay_task(String day_task) {
        this.day_task = day_task;
    }

    public int getMoney_log() {
        return money_log;
    }

    public void setMoney_log(int money_log) {
        this.money_log = money_log;
    }

    public String getRanking_num() {
        return ranking_num;
    }

    public void setRanking_num(String ranking_num) {
        this.ranking_num = ranking_num;
    }

    public UserRedBagInfo getRed_bag() {
        return red_bag;
    }

    public void setRed_bag(UserRedBagInfo red_bag) {
        this.red_bag = red_bag;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    @Override
    public Observable<UserRedBagInfo> getUserRedBag() {
        return new ApiFactory<>(HomeApi.class, new ApiConfig()).create().getUserRedBag().compose(RxSchedulers.<UserRedBagInfo>applySchedulers());
    }

    @Override
    public Observable<HomeModule> getHomeData() {
        // The emitted HomeModule is a new object parsed from the response, not this instance, so
        // callers must read the data from what the Observable emits.
        return new ApiFactory<>(HomeApi.class, new ApiConfig()).create().getHomeData().compose(RxSchedulers.<HomeModule>applySchedulers());
    }

    @Override
    public Observable<String> requestRandomHost() {
        return new ApiFactory<>(HomeApi.class, new ApiConfig()).create().requestRandomHost().compose(RxSchedulers.<String>applySchedulers());
    }

    @Override
    public String toString() {
        // Gson writes every non-null field, including nested red_bag and user, and by default
        // skips nulls, so an unfilled instance prints as an empty object.
        return new Gson().toJson(this);
    }
}
