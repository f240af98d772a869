/*
 * Runs the task fetch: loadTask shows the loading indicator and subscribes to the model request;
 * on success the indicator is hidden and the record shown, and on failure the error is logged and
 * the indicator hidden.
 */
package com.zm.tsz.module.tab_appcomment.taskview;

public class TaskViewPresenterImpl extends TaskViewContract.TaskViewPresenter {
    @Override
    public void loadTask(String id) {
        view.showLoading();
        rxManager.add(model.request(id).subscribe(ModuleLoadAction.create(this), ErrorLoadAction.create(this)));
    }

    void onTaskLoaded(TaskViewModule moduleInfo) {
        view.hideLoading();
        view.showTask(moduleInfo);
    }

    void onTaskError(Throwable e) {
        e.printStackTrace();
        view.hideLoading();
    }
}
