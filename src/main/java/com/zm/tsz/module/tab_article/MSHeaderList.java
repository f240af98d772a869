/*
 * A serializable header row for the article list: it holds a start and end time, the MSInfoBean
 * items to show and a shown flag, and maps to the header_layout view type.
 */
package com.zm.tsz.module.tab_article;

import com.normero.mvp.lib.base.listview.IListBean;
import com.zm.tsz.R;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

public class MSHeaderList implements IListBean, Serializable {
    public String startTime;
    public String endTime;
    public ArrayList<MSInfoBean> msInfoBeanArrayList = new ArrayList<>();
    public boolean hasShowList = false;

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D data) {
        return null;
    }

    @Override
    public int getViewType() {
        return R.layout.header_layout;
    }
}
