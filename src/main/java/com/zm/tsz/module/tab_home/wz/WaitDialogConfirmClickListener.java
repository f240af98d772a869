/*
 * Turns a view click into a call on the home fragment: onClick passes the clicked View to
 * onWaitDialogConfirmClick on the fragment held since create.
 */
package com.zm.tsz.module.tab_home.wz;

import android.view.View;

final class WaitDialogConfirmClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private WaitDialogConfirmClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static View.OnClickListener create(HomeFragment homeFragment) {
        return new WaitDialogConfirmClickListener(homeFragment);
    }

    /**
     * Private twin of create that returns a listener of the same kind for the given fragment.
     */
    private static View.OnClickListener createInternal(HomeFragment homeFragment) {
        return new WaitDialogConfirmClickListener(homeFragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onWaitDialogConfirmClick(view);
    }
}
