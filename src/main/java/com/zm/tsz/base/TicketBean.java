/*
 * Stores the login ticket as JSON in shared preferences under one key; updateTicketBean(null)
 * writes an empty string, which getInstance reads back as null.
 */
package com.zm.tsz.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zm.tsz.ctrl.SharedPrefsUtil;

import java.io.Serializable;

/**
 * The login ticket; service_id goes with every later call.
 */
public class TicketBean implements Serializable {
    private static final String Tag = "TicketBean";
    public boolean is_new;
    public String service_id;

    public static TicketBean getInstance(Context ct) {
        TicketBean ticketBean = null;
        String json = SharedPrefsUtil.getInstance(ct).getString(Tag);
        if (!TextUtils.isEmpty(json)) {
            // Each read parses the stored JSON again, so callers get a new object, and changes to
            // it are not saved until updateTicketBean.
            ticketBean = new Gson().fromJson(json, TicketBean.class);
        }
        return ticketBean;
    }

    public static void updateTicketBean(Context ct, TicketBean ticketBean) {
        SharedPrefsUtil.getInstance(ct).putString(Tag, ticketBean == null ? "" : new Gson().toJson(ticketBean));
    }
}
