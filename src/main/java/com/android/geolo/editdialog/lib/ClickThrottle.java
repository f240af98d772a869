package com.android.geolo.editdialog.lib;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 防止按钮连点
 */

public class ClickThrottle {

    /**
     * true while a click is being debounced
     */
    private static boolean debouncing = false;

    /**
     * Uses a default window of 500 ms.
     */
    public static synchronized boolean isFastClick() {
        return isFastClick(500L);
    }

    /**
     * Returns true if a click happened within the last delay milliseconds,
     * otherwise starts a new debounce window and returns false.
     */
    public static synchronized boolean isFastClick(long delay) {
        if (debouncing) {
            return true;
        } else {
            // Set before the timer starts, so calls during the window return true until the timer
            // clears it.
            debouncing = true;

            TimerTask task = new TimerTask() {

                @Override
                public void run() {
                    debouncing = false;
                }
            };

            // Each accepted click creates a new Timer and a new thread.
            new Timer().schedule(task, delay);

            return false;
        }
    }
}
