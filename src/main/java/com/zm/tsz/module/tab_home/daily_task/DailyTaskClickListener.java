/*
 * Turns a click on a daily-task view into a call to the holder's onItemClick, passing the task
 * model captured when the listener was made.
 */
package com.zm.tsz.module.tab_home.daily_task;

import android.view.View;

import com.zm.tsz.module.tab_home.daily_task.model.DailyTaskModel;

final class DailyTaskClickListener implements View.OnClickListener {
    private final DailyTaskVH holder;
    private final DailyTaskModel taskModel;

    private DailyTaskClickListener(DailyTaskVH holder, DailyTaskModel taskModel) {
        this.holder = holder;
        this.taskModel = taskModel;
    }

    /**
     * Each call returns a new listener bound to one holder and model pair.
     */
    public static View.OnClickListener create(DailyTaskVH holder, DailyTaskModel taskModel) {
        return new DailyTaskClickListener(holder, taskModel);
    }

    @Override
    public void onClick(View view) {
        holder.onItemClick(taskModel, view);
    }
}
