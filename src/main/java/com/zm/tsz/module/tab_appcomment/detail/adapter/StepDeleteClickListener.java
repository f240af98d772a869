/*
 * Click handler for a step row's delete button. It keeps the adapter and the row's position from
 * bind time, and a tap asks the adapter to remove that position through the static deleteStepOf
 * entry point.
 */
package com.zm.tsz.module.tab_appcomment.detail.adapter;

import android.view.View;

final class StepDeleteClickListener implements View.OnClickListener {
    private final StepAdapter adapter;
    private final int position;

    private StepDeleteClickListener(StepAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View v) {
        StepAdapter.deleteStepOf(adapter, position, v);
    }

    public static View.OnClickListener create(StepAdapter adapter, int position) {
        return new StepDeleteClickListener(adapter, position);
    }
}
