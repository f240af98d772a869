/*
 * Each method opens the preferences through SharedPrefsUtil and reads or writes one key, so the
 * values persist across launches and every write commits at once. The user info is stored as Gson
 * JSON text.
 */
package com.zm.tsz.ctrl;

import android.content.Context;

import com.google.gson.Gson;
import com.zm.tsz.entry.UserInfo;

/**
 * What the older login keeps about the user, and whether the first-run guide was shown.
 */
public class UserSettings {
    /**
     * The stored key is spelled show_guild. Renaming it would make every existing install read
     * false and show the guide again.
     */
    private static final String SHOW_GUILD_KEY = "show_guild";
    private static final String LOGGED_IN_KEY = "logged_in";
    private static final String USER_ID_KEY = "user_id";
    private static final String USER_TOKEN_KEY = "user_token";
    private static final String USER_INFO_KEY = "user_info";
    private static final String RECOMMEND_ID_KEY = "recommend_id";

    /**
     * Returns null when no id was saved.
     */
    public static String getUserId(Context context) {
        return SharedPrefsUtil.getInstance(context).getString(USER_ID_KEY);
    }

    public static void setUserId(Context context, String userId) {
        SharedPrefsUtil.getInstance(context).putString(USER_ID_KEY, userId);
    }

    public static boolean isGuideShown(Context context) {
        // Reads false until setGuideShown(true) has run, so a fresh install shows the guide.
        return SharedPrefsUtil.getInstance(context).getBoolean(SHOW_GUILD_KEY, false);
    }

    public static void setGuideShown(Context context, boolean shown) {
        SharedPrefsUtil.getInstance(context).putBoolean(SHOW_GUILD_KEY, shown);
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        SharedPrefsUtil.getInstance(context).putBoolean(LOGGED_IN_KEY, loggedIn);
    }

    public static void setUserToken(Context context, String token) {
        SharedPrefsUtil.getInstance(context).putString(USER_TOKEN_KEY, token);
    }

    public static void saveUserInfo(Context context, UserInfo userInfo) {
        // Passing null clears the entry, because SharedPreferences removes a key whose string
        // value is null.
        SharedPrefsUtil.getInstance(context).putString(USER_INFO_KEY, userInfo == null ? null : new Gson().toJson(userInfo));
    }

    public static void setRecommendId(Context context, String recommendId) {
        SharedPrefsUtil.getInstance(context).putString(RECOMMEND_ID_KEY, recommendId);
    }
}
