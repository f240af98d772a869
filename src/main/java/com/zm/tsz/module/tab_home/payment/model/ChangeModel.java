/*
 * A list row holding an id, label, code, parent id, description and remarks, plus a hasSelect flag
 * starting false; getViewType returns the change_item_layout resource so the list picks that
 * layout.
 */
package com.zm.tsz.module.tab_home.payment.model;

import com.normero.mvp.lib.base.listview.IListBean;
import com.zm.tsz.R;

import java.io.Serializable;

import rx.Observable;

public class ChangeModel implements IListBean {
    public String id;
    public String label;
    public String code;
    public String parent_id;
    public String description;
    public String remarks;
    public boolean hasSelect = false;

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D d) {
        return null;
    }

    @Override
    public int getViewType() {
        return R.layout.change_item_layout;
    }
}
