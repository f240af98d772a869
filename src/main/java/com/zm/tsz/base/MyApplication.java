/*
 * Application entry point that keeps the application context in a static field for code without a
 * Context, and routes uncaught crashes to CustomErrorActivity with MainActivity as the restart
 * target.
 */
package com.zm.tsz.base;

import android.app.Application;
import android.content.Context;

import com.zm.tsz.MainActivity;
import com.zm.tsz.module.crash.CustomErrorActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        CustomActivityOnCrash.install(this);
        CustomActivityOnCrash.setErrorActivityClass(CustomErrorActivity.class);
        CustomActivityOnCrash.setRestartActivityClass(MainActivity.class);
    }

    public static Context getContext() {
        return context;
    }
}
