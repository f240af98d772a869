/*
 * Wraps SharedPrefsUtil with named keys for small persisted values: a bind id, the remembered
 * login name and password, three boolean flags, and a list of order ids. Each accessor gets
 * SharedPrefsUtil.getInstance(context) and reads or writes one key, so values survive restarts.
 * The order list is stored as one comma-joined string and split back on read.
 */
package com.zm.tsz.module.accounts.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zm.tsz.ctrl.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareUtils {
    private static final String BIND_ID_KEY = "is_bind_id";
    private static final String FIRST_ENTER_KEY = "first_enter";
    private static final String LOGIN_PASSWORD_KEY = "_login_password";
    private static final String LOGIN_USERNAME_KEY = "_login_userName";
    private static final String ORDER_ID_LIST_KEY = "order_id_list";
    private static final String SHARE_TIXIAN_KEY = "has_share_tixian";
    private static final String TAG = "SharePUtils";
    private static final String TISHI_KEY = "has_tishi";

    public static String getBindId(Context context) {
        return SharedPrefsUtil.getInstance(context).getString(BIND_ID_KEY);
    }

    public static void setBindId(Context context, String bindId) {
        SharedPrefsUtil.getInstance(context).putString(BIND_ID_KEY, bindId);
    }

    /**
     * Returns whatever SharedPrefsUtil.putString reports for the write.
     */
    public static boolean saveLoginName(Context context, String phoneNumber) {
        return SharedPrefsUtil.getInstance(context).putString(LOGIN_USERNAME_KEY, phoneNumber);
    }

    public static String getLoginName(Context context) {
        return SharedPrefsUtil.getInstance(context).getString(LOGIN_USERNAME_KEY);
    }

    public static boolean saveLoginPassword(Context context, String password) {
        return SharedPrefsUtil.getInstance(context).putString(LOGIN_PASSWORD_KEY, password);
    }

    public static String getLoginPassword(Context context) {
        return SharedPrefsUtil.getInstance(context).getString(LOGIN_PASSWORD_KEY);
    }

    public static void setShareTixianShown(Context context, boolean hasShare) {
        SharedPrefsUtil.getInstance(context).putBoolean(SHARE_TIXIAN_KEY, hasShare);
    }

    /**
     * The defaults differ: this reads false until set, while isTishiShown and isFirstEnter read
     * true until set.
     */
    public static boolean hasShareTixian(Context context) {
        return SharedPrefsUtil.getInstance(context).getBoolean(SHARE_TIXIAN_KEY, false);
    }

    public static void setTishiShown(Context context, boolean hasTishi) {
        SharedPrefsUtil.getInstance(context).putBoolean(TISHI_KEY, hasTishi);
    }

    public static boolean isTishiShown(Context context) {
        return SharedPrefsUtil.getInstance(context).getBoolean(TISHI_KEY, true);
    }

    public static void setFirstEnter(Context context, boolean firstEnter) {
        SharedPrefsUtil.getInstance(context).putBoolean(FIRST_ENTER_KEY, firstEnter);
    }

    public static boolean isFirstEnter(Context context) {
        return SharedPrefsUtil.getInstance(context).getBoolean(FIRST_ENTER_KEY, true);
    }

    /**
     * Joins ids with commas; for example ["a","b"] becomes "a,b". An id that contains a comma
     * comes back as two ids on read. A null or empty list stores an empty string.
     */
    public static void saveOrderIds(Context context, ArrayList<String> addids) {
        String orderIds = "";
        if (addids != null && addids.size() > 0) {
            for (int i = 0; i < addids.size(); i++) {
                orderIds = orderIds + addids.get(i) + ",";
            }
            if (!TextUtils.isEmpty(orderIds)) {
                // drop the trailing separator
                orderIds = orderIds.substring(0, orderIds.length() - 1);
            }
        }
        SharedPrefsUtil.getInstance(context).putString(ORDER_ID_LIST_KEY, orderIds);
    }

    public static List<String> getOrderIds(Context context) {
        String orderIds = SharedPrefsUtil.getInstance(context).getString(ORDER_ID_LIST_KEY);
        if (!TextUtils.isEmpty(orderIds)) {
            // Reading "a,b" yields [a, b]. split drops trailing empty strings. Arrays.asList
            // returns a fixed-size list, so callers cannot add to it, unlike the empty ArrayList
            // returned when nothing is stored.
            return Arrays.asList(orderIds.split(","));
        }
        return new ArrayList<>();
    }
}
