/*
 * Models the logged-in user and keeps one copy of it in shared preferences as JSON. updateUserBean
 * writes it under the key "UserInfo" via toString, and getInstance reads it back with Gson,
 * returning null when nothing is stored. Clearing with null first unbinds the stored user's alias
 * in the push SDK's PushManager.
 */
package com.zm.tsz.module.accounts.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.zm.tsz.ctrl.SharedPrefsUtil;

import java.io.Serializable;

import rx.Observable;

public class UserInfo implements Serializable {
    private static final String Tag = "UserInfo";
    public String account;
    public String child_name;
    public float day_money;
    public String duties_name;
    public String institution_name;
    public String parent_type;
    public String post;
    public UserExtendModule rank;
    public String ring_id;
    /**
     * Defaults to the string "false", not a boolean; because the class has a no-arg constructor,
     * Gson keeps this default when the JSON omits the field.
     */
    public String roleType = "false";
    public String sex;
    public float total_money;
    public String typeName;
    public String user_id;
    public String user_img;
    public String user_name;
    public String user_type;
    public String user_type_name;
    public String year;

    public static UserInfo getInstance(Context ct) {
        UserInfo userInfo = null;
        String userBean = SharedPrefsUtil.getInstance(ct).getString(Tag);
        if (!TextUtils.isEmpty(userBean)) {
            userInfo = new Gson().fromJson(userBean, UserInfo.class);
        }
        return userInfo;
    }

    public static void updateUserBean(Context ct, UserInfo userBean) {
        // The old user is read before the entry is overwritten, because after the write the
        // user_id needed for unBindAlias is gone.
        if (userBean == null) {
            UserInfo localBean = getInstance(ct);
            if (localBean != null) {
                PushManager.getInstance().unBindAlias(ct, localBean.user_id, true);
            }
        }
        // Null is stored as an empty string, which getInstance treats as no user.
        SharedPrefsUtil.getInstance(ct).putString(Tag, userBean == null ? "" : userBean.toString());
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public String getUserSexName() {
        // Only "female" gives 女; any other value, including null, gives 男.
        if (this.sex == null || !this.sex.equals("male")) {
            return (this.sex == null || !this.sex.equals("female")) ? "男" : "女";
        } else {
            return "男";
        }
    }

    public boolean isHR() {
        // user_type counts as HR when it is "hr" or "0"; null or empty yields false.
        return !TextUtils.isEmpty(this.user_type) && (this.user_type.equals("hr") || this.user_type.equals("0"));
    }

    public static Observable userdel() {
        return null;
    }

    public static Observable userChange() {
        return null;
    }

    public static Observable changePassword() {
        return null;
    }

    public static Observable loginOut() {
        return null;
    }
}
