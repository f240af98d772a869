/*
 * One order row in the paged order list, holding the server's order fields as strings plus the
 * related product in good. getPageAt fetches a page of orders with the request object it is given,
 * and getViewType picks the row layout. OrderVH reads the product, fee and status from these
 * fields when it draws a row.
 */
package com.zm.tsz.module.tab_me.order;

import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.api.ApiFactory;
import com.zm.tsz.R;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_article.module.ShareInfoModel;

import java.io.Serializable;

import rx.Observable;

/**
 * OrderInfo
 * 我的订单
 */

public class OrderInfo implements IListBean {
    /**
     * Product data for the order; OrderVH reads its image, title, brokerage value and favourable
     * type, and checks it for null first.
     */
    private ShareInfoModel good;
    private String id;
    private String shop_title;
    private String seller_nick;
    /**
     * Amount kept as text; OrderVH shows it behind a "¥" and hides the price when it is empty.
     */
    private String paid_fee;
    /**
     * Status code as text; OrderVH turns "1" and "7" into "待付款", "2" into "待完成", "3" into "未领取",
     * "6" into "已领取" and "8" into "交易关闭".
     */
    private String order_status;
    private String order_id;
    private String is_eticket;
    private String extre;
    private String create_order_time;
    private String buyer_id;
    private String buyer_id_true;
    private String good_id;
    private String create_time;
    private String update_time;
    private String remarks;

    /**
     * The data argument must be an OrderRequestModel or the cast throws ClassCastException. The
     * caller's object is changed in place: page becomes the requested page and size is forced to
     * 20. Its order_status and label go out unchanged, so the tab filter set by MyOrderFragment
     * applies to every page.
     */
    @Override
    public <D extends Serializable> Observable getPageAt(int page, D data) {
        OrderRequestModel orderRequest = (OrderRequestModel) data;
        orderRequest.page = page;
        orderRequest.size = 20;
        // A new service is built from ApiConfig for each page, and the result is delivered through
        // the shared schedulers.
        return new ApiFactory<OrderApi>(OrderApi.class, new ApiConfig()).create().lisForPage(orderRequest)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public int getViewType() {
        // Every order row uses this same layout.
        return R.layout.order_item_layout;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getSeller_nick() {
        return seller_nick;
    }

    public void setSeller_nick(String seller_nick) {
        this.seller_nick = seller_nick;
    }

    public String getPaid_fee() {
        return paid_fee;
    }

    public void setPaid_fee(String paid_fee) {
        this.paid_fee = paid_fee;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getIs_eticket() {
        return is_eticket;
    }

    public void setIs_eticket(String is_eticket) {
        this.is_eticket = is_eticket;
    }

    public String getExtre() {
        return extre;
    }

    public void setExtre(String extre) {
        this.extre = extre;
    }

    public String getCreate_order_time() {
        return create_order_time;
    }

    public void setCreate_order_time(String create_order_time) {
        this.create_order_time = create_order_time;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getBuyer_id_true() {
        return buyer_id_true;
    }

    public void setBuyer_id_true(String buyer_id_true) {
        this.buyer_id_true = buyer_id_true;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public ShareInfoModel getGood() {
        return good;
    }

    public void setGood(ShareInfoModel good) {
        this.good = good;
    }
}
