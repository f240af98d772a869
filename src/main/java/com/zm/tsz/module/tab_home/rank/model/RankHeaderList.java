/*
 * Wraps the leading ranking entries as one list item that renders with the rank_head layout.
 */
package com.zm.tsz.module.tab_home.rank.model;

import com.normero.mvp.lib.base.listview.IListBean;
import com.zm.tsz.R;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

/**
 * Describe: 排行榜前3名
 */


public class RankHeaderList implements IListBean,Serializable {

    public ArrayList<RankInfoModel> rankInfoModels=new ArrayList<>();

    @Override
    public int getViewType() {
        return R.layout.rank_head;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int currentPage, D lastData) {
        // Pages are not fetched here; the caller's previous data is emitted back unchanged.
        return Observable.just(lastData);
    }
}
