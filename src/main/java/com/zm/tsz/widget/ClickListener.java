package com.zm.tsz.widget;

import android.view.View;

/**
 * A click listener whose action is onViewClick.
 */
public abstract class ClickListener implements View.OnClickListener {

    public abstract void onViewClick(View v);

    /**
     * onClick only forwards, so subclasses put their action in onViewClick.
     */
    @Override
    public void onClick(View v) {
        onViewClick(v);
    }
}
