/*
 * Click handler for a step row's edit button. It holds the adapter and the step bound to that row,
 * and a tap forwards the step to editStepOf, which notifies the adapter's registered edit
 * listener.
 */
package com.zm.tsz.module.tab_appcomment.detail.adapter;

import android.view.View;

final class StepEditClickListener implements View.OnClickListener {
    private final StepAdapter adapter;
    private final StepInfo step;

    private StepEditClickListener(StepAdapter adapter, StepInfo step) {
        this.adapter = adapter;
        this.step = step;
    }

    @Override public void onClick(View v) {
        StepAdapter.editStepOf(adapter, step, v);
    }

    public static View.OnClickListener create(StepAdapter adapter, StepInfo step) {
        return new StepEditClickListener(adapter, step);
    }
}
