/*
 * A ShareInfoModel shown as a header item: getPageAt only stores its data argument, cast to
 * String, as startTime and returns null; its view type is header_item_layout.
 */
package com.zm.tsz.module.tab_article;

import com.zm.tsz.R;
import com.zm.tsz.module.tab_article.module.ShareInfoModel;

import java.io.Serializable;

import rx.Observable;

public class MSInfoBean extends ShareInfoModel{
    public String startTime;

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D data) {
        startTime = (String) data;
        return null;
    }

    @Override
    public int getViewType() {
        return R.layout.header_item_layout;
    }
}
