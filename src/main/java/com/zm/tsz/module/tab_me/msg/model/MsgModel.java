/*
 * Message list entry for the paged list framework. getPageAt requests the given page, ten items at
 * a time, through MsgApi.fetchAnnouncements, and applies the shared Rx schedulers; the data
 * argument is ignored. getViewType gives the item layout used for each row.
 */
package com.zm.tsz.module.tab_me.msg.model;

import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.api.ApiFactory;
import com.zm.tsz.R;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_me.msg.MsgApi;

import java.io.Serializable;

import rx.Observable;

/**
 * 消息model
 */

public class MsgModel implements IListBean,Serializable{
    public String id;
    public String content;
    public String redirect_url;
    public String create_date;
    @Override
    public <D extends Serializable> Observable getPageAt(int page, D data) {
        MsgRequestModel requestModel = new MsgRequestModel();
        requestModel.page = page;
        // Page size is fixed here, so every page asks for ten items whatever the caller passes.
        requestModel.size = 10;
        return new ApiFactory<MsgApi>(MsgApi.class, new ApiConfig()).create().fetchAnnouncements(requestModel).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public int getViewType() {
        return R.layout.system_msg_item;
    }
}
