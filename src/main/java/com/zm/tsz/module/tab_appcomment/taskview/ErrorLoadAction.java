/*
 * Adapts an RxJava error callback to the task-view presenter: call casts the emitted object to
 * Throwable and forwards it to onTaskError, which hides the loading indicator.
 */
package com.zm.tsz.module.tab_appcomment.taskview;

import rx.functions.Action1;

final class ErrorLoadAction implements Action1 {
    private final TaskViewPresenterImpl presenter;

    private ErrorLoadAction(TaskViewPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(TaskViewPresenterImpl presenter) {
        return new ErrorLoadAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onTaskError((Throwable)t);
    }
}
