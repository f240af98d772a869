/*
 * Base activity for screens that declare their layout by annotation; the id is only stored in
 * layoutResId, and nothing in this class sets the content view.
 */
package com.normero.mvp.lib.base;

import android.os.Bundle;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Reads the layout of the subclass from its ActivityFragmentInitParams annotation.
 */
public abstract class AbsBaseActivity extends SupportActivity {
    protected int layoutResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFragmentInitParams initParams = getClass().getAnnotation(ActivityFragmentInitParams.class);
        if (initParams != null) {
            // Without the annotation, layoutResId keeps its default of 0.
            layoutResId = initParams.layoutId();
        }
    }
}
