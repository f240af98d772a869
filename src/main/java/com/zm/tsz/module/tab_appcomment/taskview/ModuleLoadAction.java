/*
 * This is the success callback for the task request: call casts the emitted item to TaskViewModule
 * and passes it to the presenter's onTaskLoaded, which updates the view.
 */
package com.zm.tsz.module.tab_appcomment.taskview;

import rx.functions.Action1;

final class ModuleLoadAction implements Action1 {
    private final TaskViewPresenterImpl presenter;

    private ModuleLoadAction(TaskViewPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(TaskViewPresenterImpl presenter) {
        return new ModuleLoadAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onTaskLoaded((TaskViewModule)t);
    }
}
