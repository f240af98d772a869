/*
 * A product row that also loads its own pages. getPageAt takes the ShareRequestModel passed as
 * param, writes the page and a size of 20 into it, and has it run lisForPage with itself.
 * getViewType gives the row layout, and the rest are getters over the server's fields.
 */
package com.zm.tsz.module.tab_article.module;

import com.normero.mvp.lib.base.listview.IListBean;
import com.zm.tsz.R;

import java.io.Serializable;

import rx.Observable;

/**
 * A Taobao product that can be shared for commission; its pages come from the share list with
 * the request model of the selected category.
 */
public class ShareInfoModel implements IListBean {
    private String title;
    private String num_iid;
    private String small_images;
    private String favourable_type;
    private String purpose_price;
    private String brokerage_charges;
    private String father_brokerage_charges;
    private String total;
    private String coupon_long_url;
    private String type;
    public String pict_url;
    public String surplus;
    public String end_price;
    public String lhl_price;

    @Override
    public int getViewType() {
        return R.layout.share_item_layout;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D param) {
        // param must be a ShareRequestModel, because a value of any other type fails this cast
        // with a ClassCastException.
        ShareRequestModel requestModel = (ShareRequestModel) param;
        // The caller's request object is changed in place. After loading page 3 it holds page 3
        // and size 20, and any category it carried is still set.
        requestModel.page = page;
        requestModel.size = 20;
        // The model is both the receiver and the argument, so its own category, page and size make
        // up the request.
        return requestModel.lisForPage(requestModel);
    }

    public String getTitle() {
        return title;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getSmall_images() {
        return small_images;
    }

    public String getEnd_price() {
        return end_price;
    }

    public String getFavourable_type() {
        return favourable_type;
    }

    public String getPurpose_price() {
        return purpose_price;
    }

    public String getBrokerage_charges() {
        return brokerage_charges;
    }

    public String getFather_brokerage_charges() {
        return father_brokerage_charges;
    }

    public String getTotal() {
        return total;
    }

    public String getSurplus() {
        return surplus;
    }

    public String getCoupon_long_url() {
        return coupon_long_url;
    }

    public String getType() {
        return type;
    }
}
