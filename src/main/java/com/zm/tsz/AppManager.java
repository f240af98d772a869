package com.zm.tsz;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's activities, in the order they were added.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // A Stack allows duplicates, so adding the same activity twice holds it twice.
        activities.add(activity);
    }
}
