/*
 * One ranking entry held as string fields and rendered in lists with the rank_item layout; as a
 * list item it re-emits its previous data instead of fetching pages.
 */
package com.zm.tsz.module.tab_home.rank.model;

import android.text.TextUtils;

import com.normero.mvp.lib.base.listview.IListBean;
import com.zm.tsz.R;

import java.io.Serializable;

import rx.Observable;

/**
 * Describe: 排行榜对象
 */


public class RankInfoModel implements IListBean,Serializable {

    public String rank;
    public String user_id;
    public String user_name;
    public String user_img;
    public String benefit;
    public String level;
    public String remark;
    public String is_vip;


    //是vip
    public boolean isVip(){
        // VIP only when is_vip is exactly the string "true"; null, empty, "TRUE" or "1" all count
        // as non-VIP.
        return !TextUtils.isEmpty(is_vip) && is_vip.equals("true");
    }
    @Override
    public int getViewType() {
        return R.layout.rank_item;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int currentPage, D lastData) {
        return Observable.just(lastData);
    }
}
