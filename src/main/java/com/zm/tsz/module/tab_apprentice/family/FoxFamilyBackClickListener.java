/*
 * The click listener for the back button. It holds the activity it was created for and forwards
 * each click to onBackClicked, which finishes that activity.
 */
package com.zm.tsz.module.tab_apprentice.family;

import android.view.View;

final class FoxFamilyBackClickListener implements View.OnClickListener {
    private final FoxFamilyActivity activity;

    private FoxFamilyBackClickListener(FoxFamilyActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FoxFamilyActivity activity) {
        return new FoxFamilyBackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClicked(view);
    }
}
