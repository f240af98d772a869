/*
 * Holds one advert task as shown in the task list, and also serves as that list's data model. The
 * fields with their getters and setters carry the task's display data, counts and the user's
 * record state, and getViewType ties each item to the item_apprate layout. getPageAt turns a page
 * request into an AppRateRequestModel query with a fixed page size. getTaskCount fetches a count
 * from AppRateApi through a freshly built ApiFactory client.
 */
package com.zm.tsz.module.tab_appcomment.main.module;

import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.listview.IListBean;
import com.zm.tsz.R;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_appcomment.detail.adapter.StepInfo;
import com.zm.tsz.module.tab_appcomment.main.AppModule;
import com.zm.tsz.module.tab_appcomment.main.AppRateApi;
import com.zm.tsz.module.tab_appcomment.main.AppRateContract;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.http.Body;

import rx.Observable;

public class AppRateModule implements IListBean, AppRateContract.Model {
    /**
     * Five distinct codes, 0 to 4, for the record state; record_flag is a plain int and nothing in
     * this class checks it against them.
     */
    public static final int FLAG_RECORD_COMPLETE = 3;
    public static final int FLAG_RECORD_DOGING = 1;
    public static final int FLAG_RECORD_FAILED = 4;
    public static final int FLAG_RECORD_NO_LINGQU = 0;
    public static final int FLAG_RECORD_WAIT_SHENHE = 2;
    //*任务推荐列表参数*//
    public String advert_name;                         // 广告名
    public int task_num;                               // 任务余量
    public String summary_tasks;                       // 任务简介
    public String show_image;                          // 展示图片
    public String content;                             // 广告内容
    public String commission;                          // APP佣金
    public String delivery_start_time;                 // 投放开始时间
    public String delivery_end_time;                   // 投放结束时间
    /**
     * Defaults to "2" until setDelivery_type or a direct field write replaces it.
     */
    public String delivery_type="2";
    private String browse_sum;                       // 浏览量
    public String show_link;
    /**
     * Package-private: code outside this package reaches it only through getId and setId.
     */
    long id;
    /**
     * record_id and record_flag are private and start at 0 until set, so a fresh instance reads as
     * record flag 0, FLAG_RECORD_NO_LINGQU.
     */
    private int record_id;
    private  int record_flag;

    public int getRecord_flag() {
        return record_flag;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public void setRecord_flag(int record_flag) {
        this.record_flag = record_flag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Null until setStep_list is called; the getter returns the field itself, so changes made
     * through it alter this object.
     */
    private ArrayList<StepInfo> step_list;

    public ArrayList<StepInfo> getStep_list() {
        return step_list;
    }

    public void setStep_list(ArrayList<StepInfo> step_list) {
        this.step_list = step_list;
    }

    public String getShow_link() {
        return show_link;
    }

    public void setShow_link(String show_link) {
        this.show_link = show_link;
    }

    public String getBrowse_sum() {
        return browse_sum;
    }

    public void setBrowse_sum(String browse_sum) {
        this.browse_sum = browse_sum;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getAdvert_name() {
        return advert_name;
    }

    public void setAdvert_name(String advert_name) {
        this.advert_name = advert_name;
    }

    public String getSummary_tasks() {
        return summary_tasks;
    }

    public void setSummary_tasks(String summary_tasks) {
        this.summary_tasks = summary_tasks;
    }

    public String getShow_image() {
        return show_image;
    }

    public void setShow_image(String show_image) {
        this.show_image = show_image;
    }

    public String getDelivery_start_time() {
        return delivery_start_time;
    }

    public void setDelivery_start_time(String delivery_start_time) {
        this.delivery_start_time = delivery_start_time;
    }

    public String getDelivery_end_time() {
        return delivery_end_time;
    }

    public void setDelivery_end_time(String delivery_end_time) {
        this.delivery_end_time = delivery_end_time;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public int getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(int finish_num) {
        this.finish_num = finish_num;
    }

    public int getTask_num() {
        return task_num;
    }

    public void setTask_num(int task_num) {
        this.task_num = task_num;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getTask_constraints() {
        return task_constraints;
    }

    public void setTask_constraints(String task_constraints) {
        this.task_constraints = task_constraints;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Starts at 0 like task_num; the string fields from here on stay null until set.
     */
    private int finish_num;                           // 已完成数量

    public String link;
    public String description;
    public String task_constraints;                   // 任务限制
    public String audit_time;


    @Override
    public int getViewType() {
        return R.layout.item_apprate;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int i, D serializable) {
        AppRateRequestModel module=(AppRateRequestModel)serializable;
        module.setPage(i);
        module.setSize(20);
        return module.searchTaskList();
    }

    @Override
    public Observable<ArrayList<AppRateModule>> requsetTaskList(@Body AppRateRequestModel module) {
        return null;
    }

    @Override
    public Observable<AppModule> getTaskCount(){
        // A new ApiFactory and client is built on every call; RxSchedulers.applySchedulers is
        // applied before the Observable is returned.
        return new ApiFactory<>(AppRateApi.class, new ApiConfig()).create().getTaskCount().compose(RxSchedulers.<AppModule>applySchedulers());
    }

}
