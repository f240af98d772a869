/*
 * Groups the MVP pieces of the daily task screen. Model joins model creation with the
 * DailyTaskService calls, the presenter declares the load, open-dialog and receive actions, and
 * the view declares the callbacks the presenter drives.
 */
package com.zm.tsz.module.tab_home.daily_task;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.zm.tsz.module.tab_home.daily_task.model.DailyTaskModel;

import java.util.ArrayList;

public interface DailyTaskContract {

     interface Model  extends BaseModelCreate,DailyTaskService {

    }

    abstract class DailyTaskPresenter extends BasePresenter<Model, DailyTaskView>{

      public abstract void loadTasks();
      public abstract void openTaskDialog(DailyTaskModel model);
      /**
       * taskType is only passed through, so the view can pick its result once the task is
       * received.
       */
      public abstract void receiveTask(String taskId,String taskType);
    }

    interface DailyTaskView extends BaseMarker {

        void showError(String error);
        void showTaskList(ArrayList<DailyTaskModel> dataSet);
        void showTaskDialog(DailyTaskModel dailyTaskModel);
        void onTaskReceived(String message, String taskType);

    }
}
