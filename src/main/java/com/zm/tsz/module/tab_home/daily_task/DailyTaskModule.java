/*
 * Supplies the data calls by building a DailyTaskService client from a new ApiConfig on each call
 * and applying the shared scheduler transform, so the presenter subscribes to observables that are
 * ready to use.
 */
package com.zm.tsz.module.tab_home.daily_task;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.api.ApiFactory;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.module.tab_home.daily_task.model.DailyTaskModel;

import java.util.ArrayList;

import rx.Observable;

public class DailyTaskModule implements DailyTaskContract.Model {
    @Override
    public Observable<ArrayList<DailyTaskModel>> dayTaskListByUser() {
        return new ApiFactory<>(DailyTaskService.class,new ApiConfig())
                .create()
                .dayTaskListByUser()
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseResponseModel> createTask(String taskId) {
        return new ApiFactory<>(DailyTaskService.class,new ApiConfig())
                .create()
                .createTask(taskId)
                .compose(RxSchedulers.applySchedulers());
    }
}
