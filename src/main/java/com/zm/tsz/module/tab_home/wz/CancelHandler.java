/*
 * Bridges a dialog cancel event to the home fragment: onCancel passes the cancelled
 * DialogInterface to onWaitDialogCancel on the fragment captured when create built the listener.
 */
package com.zm.tsz.module.tab_home.wz;

import android.content.DialogInterface;

final class CancelHandler implements DialogInterface.OnCancelListener {
    private final HomeFragment fragment;

    private CancelHandler(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static DialogInterface.OnCancelListener create(HomeFragment homeFragment) {
        return new CancelHandler(homeFragment);
    }

    /**
     * Builds the same kind of listener as create but can be called only from inside this class.
     */
    private static DialogInterface.OnCancelListener createInternal(HomeFragment homeFragment) {
        return new CancelHandler(homeFragment);
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        this.fragment.onWaitDialogCancel(dialogInterface);
    }
}
