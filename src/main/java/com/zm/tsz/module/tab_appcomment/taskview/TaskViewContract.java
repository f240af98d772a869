/*
 * Ties the task screen together: the Model both holds task data and issues TaskViewApi requests,
 * TaskView receives loading and result callbacks, and the presenter starts each load through
 * loadTask.
 */
package com.zm.tsz.module.tab_appcomment.taskview;

import com.normero.mvp.lib.base.BaseMarker;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

public interface TaskViewContract {

    interface Model extends BaseModelCreate, TaskViewApi {
    }

    interface TaskView extends BaseMarker {
        void showLoading();
        void hideLoading();
        void showTask(TaskViewModule module);
        void showEmpty();
    }

    abstract class TaskViewPresenter extends BasePresenter<Model, TaskView> {
        public abstract void loadTask(String id);
    }

}
