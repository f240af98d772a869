/*
 * Drives the daily task screen. It subscribes to the model's list and receive observables,
 * registers each subscription with rxManager, and forwards results or error messages to the view
 * only while a view is attached.
 */
package com.zm.tsz.module.tab_home.daily_task;

import android.text.TextUtils;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_home.daily_task.model.DailyTaskModel;

import java.util.ArrayList;

public class DailyTaskPresenterImpl extends DailyTaskContract.DailyTaskPresenter {

    @Override
    public void loadTasks() {
        rxManager.add(model.dayTaskListByUser()
                .subscribe(dataSet->
                    showTaskList(dataSet)
                    , error -> {
                    showLoadError(error);
                }));
    }


    /**
     * The list is passed through unchanged, so a null dataSet reaches the view as null.
     */
    private void showTaskList(ArrayList dataSet) {
        if(view!=null)
        {
            view.showTaskList(dataSet);
        }
    }

    final void showLoadError(Throwable error)
    {
        if(view!=null)
        {
            // Uses the throwable's message, or a fixed fallback text when the error or its message
            // is null or empty.
            view.showError(error!=null&&!TextUtils.isEmpty(error.getMessage())?error.getMessage():"请求每日任务异常");
        }
    }

    @Override
    public void openTaskDialog(DailyTaskModel dailyTaskModel) {

        if(view!=null)
        {
            view.showTaskDialog(dailyTaskModel);
        }
    }

    @Override
    public void receiveTask(String taskId,String taskType) {
        // taskType is not sent to the server; it is carried through to onTaskReceived so the
        // activity can choose its result index.
        rxManager.add(model.createTask(taskId)
                .subscribe(response->{
                    onReceiveSuccess(taskType,response);
                }, error -> {
                    onReceiveError(error);
                }));
    }

    private void onReceiveSuccess(String taskType, BaseResponseModel response) {
        if(view!=null)
        {
            // A fixed success message; the response body is ignored.
            view.onTaskReceived("接收任务成功",taskType);
        }
    }

    private void onReceiveError(Throwable error) {

        if(view!=null)
        {
            view.showError(error!=null&&!TextUtils.isEmpty(error.getMessage())?error.getMessage():"请求每日任务异常");
        }

    }


}
