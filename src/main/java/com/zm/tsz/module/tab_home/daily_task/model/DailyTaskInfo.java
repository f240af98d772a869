/*
 * Header row of the daily-task list, holding the total and finished task counts as strings that
 * start at "0".
 */
package com.zm.tsz.module.tab_home.daily_task.model;

import com.normero.mvp.lib.base.listview.IListBean;
import com.zm.tsz.R;

import java.io.Serializable;

import rx.Observable;

public class DailyTaskInfo implements IListBean {
    public String task_count = "0";
    public String task_finish = "0";

    /**
     * Emits the given value unchanged as a one-item Observable.
     */
    @Override
    public <D extends Serializable> Observable getPageAt(int i, D d) {
        return Observable.just(d);
    }

    @Override
    public int getViewType() {
        return R.layout.daily_task_head;
    }
}
