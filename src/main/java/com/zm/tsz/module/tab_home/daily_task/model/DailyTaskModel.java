/*
 * One daily task as list data, with every field held as a string; it is Serializable and uses the
 * task item layout resource as its view type.
 */
package com.zm.tsz.module.tab_home.daily_task.model;

import com.normero.mvp.lib.base.listview.IListBean;
import com.zm.tsz.R;

import java.io.Serializable;

import rx.Observable;

public class DailyTaskModel implements IListBean, Serializable {
    public String id;
    public String commission;
    public String task_name;
    public String summary_tasks;
    public String show_image;
    public String task_day;
    public String task_type;
    public String task_constraints;
    public String task_flag;

    @Override
    public <D extends Serializable> Observable getPageAt(int i, D d) {
        return null;
    }

    @Override
    public int getViewType() {
        return R.layout.daily_task_item;
    }
}
