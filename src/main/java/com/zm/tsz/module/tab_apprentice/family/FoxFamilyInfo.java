package com.zm.tsz.module.tab_apprentice.family;

import com.normero.mvp.lib.base.listview.IListBean;
import com.zm.tsz.R;

import java.io.Serializable;

import rx.Observable;

/**
 * A user the signed-in user invited, with how many users that one invited in turn. The family
 * list comes whole from its presenter, so there are no pages to load.
 */
public class FoxFamilyInfo implements IListBean {
    private String user_img;
    private String user_name;
    private String phone;
    private String child_num;
    public String create_date;

    public String getUser_img() {
        return user_img;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getChild_num() {
        return child_num;
    }

    @Override
    public int getViewType() {
        // The item layout id serves as the view type.
        return R.layout.fox_family_item;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D param) {
        // This returns null rather than an empty Observable, so a caller that pages this type gets
        // null.
        return null;
    }
}
