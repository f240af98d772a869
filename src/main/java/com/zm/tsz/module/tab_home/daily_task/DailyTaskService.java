/*
 * Retrofit endpoints for daily tasks: one GET returns the user's task list as models, and another
 * creates a task by putting its id into the path.
 */
package com.zm.tsz.module.tab_home.daily_task;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_home.daily_task.model.DailyTaskModel;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface DailyTaskService {

    @GET("tsDaytask/listByUser")
    Observable<ArrayList<DailyTaskModel>> dayTaskListByUser();

    @GET("tsDaytask/create/taskId/{taskId}")
    Observable<BaseResponseModel> createTask(@Path("taskId") String taskId);
}
