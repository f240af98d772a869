/*
 * Forwards each timer tick to the home fragment, pairing the time value with the TextView fixed at
 * creation, so onCountdownTick receives the view the tick belongs to.
 */
package com.zm.tsz.module.tab_home.wz;

import android.widget.TextView;

import com.zm.tsz.ctrl.ActivityTimer;

final class ProgressListener implements ActivityTimer.TickListener {
    private final HomeFragment fragment;
    private final TextView view;

    private ProgressListener(HomeFragment homeFragment, TextView textView) {
        this.fragment = homeFragment;
        this.view = textView;
    }

    public static ActivityTimer.TickListener create(HomeFragment homeFragment, TextView textView) {
        return new ProgressListener(homeFragment, textView);
    }

    /**
     * Private copy of create that builds the same kind of listener for the given fragment and
     * view.
     */
    private static ActivityTimer.TickListener createInternal(HomeFragment homeFragment, TextView textView) {
        return new ProgressListener(homeFragment, textView);
    }

    @Override
    public void onTick(long time) {
        this.fragment.onCountdownTick(this.view, time);
    }
}
