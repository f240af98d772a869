/*
 * List row bean for an advertised article that also serves as the article screen's model. Its
 * fields mirror the server record and are exposed through plain getters and setters. Calls that go
 * straight to ArticleService create a new service through ApiFactory and apply RxSchedulers. List
 * searches are delegated to the ArticleRequestModel that carries the query. getPageAt drives
 * paging by stamping a page number and a fixed size onto that query before it picks the ad or
 * non-ad search, and getViewType ties each row to the news_ad_item layout.
 */
package com.zm.tsz.module.tab_article.module;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.api.ApiFactory;
import com.zm.tsz.R;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_article.ArticleContract;
import com.zm.tsz.module.tab_article.ArticleService;
import com.zm.tsz.module.tab_article.MSInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.http.Path;

import rx.Observable;

/**
 * The class is both a list bean and the contract's model, so any instance, even one holding no
 * article data, can issue the requests below.
 */
public class ArticleModule implements IListBean,ArticleContract.Model{

    /**
     * Report state is a boolean, while other yes/no fields differ: flag and is_recommend are Y/N
     * strings and is_hot is 1/0, so each needs its own check.
     */
    boolean record_flag;//记录是否被举报过
    String link;//广告跳转地址
    String show_link;
    String advert_name;//广告商名称
    /**
     * Audit time is a long, but the delivery start and end times stay strings, so callers must
     * parse those themselves.
     */
    long audit_time;//审核时间
    /**
     * View and share counts arrive as strings and must be parsed before they are compared or
     * summed.
     */
    String browse_sum;//	浏览数量
    /**
     * Money amounts (commission, payment_total, total_money) are doubles, so sums of them carry
     * floating-point rounding.
     */
    double commission;//	佣金
    String content;//	广告主内容(富文本)
    String delivery_end_time;	//投放结束时间
    String delivery_start_time;	//投放开始时间
    String delivery_type;//	投放类型（ S 固定时间；A 不固定时间）
    int finish_num;	//	任务达成参考值
    String flag;//	记录类型（Y 是；N 否）
    String id;//	新闻编号
    int institution_id;//		机构编号
    int is_hot;//	是否热门 1为是 0为否
    String is_recommend;//	是否推荐（N 不推荐；Y推荐）
    double payment_total;	//代理商支出总数
    String proxy_audit_flag;//	代理商审核状态（S 投放；A未审核；F 删除；Y通过；N不通过）
    String remarks;//	审核备注
    String share_sum;	//分享数量
    String show_image;	//	显示的图片
    String summary_tasks;	//显示的标题
    int task_constraints;	//任务是否进行限制
    int task_num;	//任务达成条件 0 表示无限制 1为一次
    double total_money;	//代理商预算
    int type;//	调用方类型（ 1 平台 ; 2 DC ; 3 AD （厂商投放））
    String url;	//广告详情H5地址

    int wsh_num;	//后台审核通过数量
    long user_id;	//用户ID号


    public boolean isRecord_flag() {
        return record_flag;
    }

    public void setRecord_flag(boolean record_flag) {
        this.record_flag = record_flag;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShow_link() {
        return show_link;
    }

    public void setShow_link(String show_link) {
        this.show_link = show_link;
    }

    public String getAdvert_name() {
        return advert_name;
    }

    public void setAdvert_name(String advert_name) {
        this.advert_name = advert_name;
    }

    public long getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(long audit_time) {
        this.audit_time = audit_time;
    }

    public String getBrowse_sum() {
        return browse_sum;
    }

    public void setBrowse_sum(String browse_sum) {
        this.browse_sum = browse_sum;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDelivery_end_time() {
        return delivery_end_time;
    }

    public void setDelivery_end_time(String delivery_end_time) {
        this.delivery_end_time = delivery_end_time;
    }

    public String getDelivery_start_time() {
        return delivery_start_time;
    }

    public void setDelivery_start_time(String delivery_start_time) {
        this.delivery_start_time = delivery_start_time;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public int getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(int finish_num) {
        this.finish_num = finish_num;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getInstitution_id() {
        return institution_id;
    }

    public void setInstitution_id(int institution_id) {
        this.institution_id = institution_id;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public double getPayment_total() {
        return payment_total;
    }

    public void setPayment_total(double payment_total) {
        this.payment_total = payment_total;
    }

    public String getProxy_audit_flag() {
        return proxy_audit_flag;
    }

    public void setProxy_audit_flag(String proxy_audit_flag) {
        this.proxy_audit_flag = proxy_audit_flag;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getShare_sum() {
        return share_sum;
    }

    public void setShare_sum(String share_sum) {
        this.share_sum = share_sum;
    }

    public String getShow_image() {
        return show_image;
    }

    public void setShow_image(String show_image) {
        this.show_image = show_image;
    }

    public String getSummary_tasks() {
        return summary_tasks;
    }

    public void setSummary_tasks(String summary_tasks) {
        this.summary_tasks = summary_tasks;
    }

    public int getTask_constraints() {
        return task_constraints;
    }

    public void setTask_constraints(int task_constraints) {
        this.task_constraints = task_constraints;
    }

    public int getTask_num() {
        return task_num;
    }

    public void setTask_num(int task_num) {
        this.task_num = task_num;
    }

    public double getTotal_money() {
        return total_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getWsh_num() {
        return wsh_num;
    }

    public void setWsh_num(int wsh_num) {
        this.wsh_num = wsh_num;
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        // Each call builds a new service from ApiFactory; RxSchedulers decides the threads on
        // which results arrive.
        return new ApiFactory<ArticleService>(ArticleService.class, new ApiConfig()).create().request(url).compose(RxSchedulers.<BaseResponseModel>applySchedulers());
    }

    @Override
    public Observable<ArrayList<ArticleModule>> requsetADData(ArticleRequestModel articleRequestModel) {
        // The same object is both the receiver and the argument, so the query's own fields drive
        // the ad search.
        return articleRequestModel.searchNewsListTask(articleRequestModel);
    }

    @Override
    public Observable<ArrayList<ArticleModule>> requsetOtherData(@retrofit2.http.Body ArticleRequestModel articleRequestModel) {
        // Same delegation as requsetADData, but to the non-ad search.
        return articleRequestModel.searchOtherNewsListTask(articleRequestModel);
    }

    @Override
    public Observable<BaseResponseModel> updateADStatus(@Path("id") String id) {
        // Updates an ad's status on the server by id. Like request, it builds a fresh service and
        // applies the shared schedulers on every call.
        return new ApiFactory<ArticleService>(ArticleService.class,new ApiConfig()).create().updateADStatus(id).compose(RxSchedulers.<BaseResponseModel>applySchedulers());
    }

    @Override
    public Observable<ArrayList<ShareInfoModel>> lisForPage(@retrofit2.http.Body ShareRequestModel shareRequestModel) {
        // Runs the same request as ShareRequestModel.lisForPage and returns one page of share
        // entries for the given query.
        return new ApiFactory<ArticleService>(ArticleService.class,new ApiConfig()).create().lisForPage(shareRequestModel).compose(RxSchedulers.<ArrayList<ShareInfoModel>>applySchedulers());
    }

    @Override
    public Observable<ArrayList<MSInfoBean>> listMs(@retrofit2.http.Body ShareRequestModel shareRequestModel) {
        // Fetches the MSInfoBean list using the same share request type that lisForPage takes.
        return new ApiFactory<ArticleService>(ArticleService.class,new ApiConfig()).create().listMs(shareRequestModel).compose(RxSchedulers.<ArrayList<MSInfoBean>>applySchedulers());
    }

    @Override
    public Observable<ConfigModel> requsetTypes() {
        // Fetches the type configuration as a ConfigModel, which ConfigModel.updateConfigModel can
        // then persist.
        return new ApiFactory<ArticleService>(ArticleService.class,new ApiConfig()).create().requsetTypes().compose(RxSchedulers.<ConfigModel>applySchedulers());
    }

    @Override
    public Observable<ArrayList<ShareType>> taoTypes() {
        // Fetches the ShareType list; it takes no arguments, so any instance can call it.
        return new ApiFactory<ArticleService>(ArticleService.class,new ApiConfig()).create().taoTypes().compose(RxSchedulers.<ArrayList<ShareType>>applySchedulers());
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D params) {
        // The cast throws ClassCastException for anything but an ArticleRequestModel. A null
        // params passes the cast and then fails at setPage. Page and size are written onto the
        // caller's object in place: getPageAt(3, req) leaves req with page 3 and size 20. After
        // that, req.isAd() being true sends it to searchNewsListTask, and false sends it to
        // searchOtherNewsListTask.
        ArticleRequestModel model = (ArticleRequestModel)params;
        model.setPage(page);
        model.setSize(20);
        if (model.isAd()) {
            return model.searchNewsListTask(model);
        }else {
            return model.searchOtherNewsListTask(model);
        }
    }

    @Override
    public int getViewType() {
        // Returns a layout resource id as the view type, so every ArticleModule row shares one
        // layout.
        return R.layout.news_ad_item;
    }
}
