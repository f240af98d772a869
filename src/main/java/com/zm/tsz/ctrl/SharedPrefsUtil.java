/*
 * Reads and writes strings and booleans in the app's private preferences file named by NAME. Every
 * write commits synchronously and returns whether it was stored.
 */
package com.zm.tsz.ctrl;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {
    private static final String NAME = "tsz";
    private final SharedPreferences preferences;

    private SharedPrefsUtil(Context context) {
        // Using the application context avoids holding an Activity. getInstance builds a new
        // wrapper on each call, but Android returns the same preferences object for the same name.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefsUtil getInstance(Context context) {
        return new SharedPrefsUtil(context);
    }

    public String getString(String key) {
        // A missing key reads as null.
        return preferences.getString(key, null);
    }

    public boolean putString(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public boolean putBoolean(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }
}
