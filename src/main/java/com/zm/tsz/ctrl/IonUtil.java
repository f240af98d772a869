package com.zm.tsz.ctrl;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.module.accounts.main.LoginActivity;
import com.zm.tsz.module.accounts.model.UserInfo;

import java.io.File;

/**
 * Calls of the older server over Ion. Each call carries the signed-in user's ticket in the header
 * service_id, as the Retrofit calls do, and goes through the HTTP proxy that the system is set to.
 */
public class IonUtil {

    public interface IonCallback {
        void onSuccess(String result);

        void onError(Exception e);
    }

    public enum VerifyType {
        VERIFY_TYPE_FIND_BACK
    }

    private static Builders.Any.B load(Context context, String url) {
        // The proxy is read from system properties on every call, and the port defaults to 80. A
        // non-numeric port throws NumberFormatException. The setting stays on the default Ion
        // instance for later calls.
        String proxyHost = System.getProperty("http.proxyHost");
        if (proxyHost != null) {
            Ion.getDefault(context).configure().proxy(proxyHost, Integer.parseInt(System.getProperty("http.proxyPort", "80")));
        }
        TicketBean ticket = TicketBean.getInstance(context);
        // Without a ticket the header is still sent, with an empty value.
        return Ion.with(context).load("POST", url).setHeader("service_id", ticket == null ? "" : ticket.service_id);
    }

    private static FutureCallback<String> callback(final IonCallback callback) {
        // Exactly one of onError and onSuccess is called per request.
        return (e, result) -> {
            if (e != null) {
                callback.onError(e);
            } else {
                callback.onSuccess(result);
            }
        };
    }

    /**
     * A POST with no body.
     */
    public static void postRequest(Context context, String url, IonCallback callback) {
        load(context, url).asString().setCallback(callback(callback));
    }

    public static void postRequestWithJson(Context context, String url, JsonObject params, IonCallback callback) {
        load(context, url).setJsonObjectBody(params).asString().setCallback(callback(callback));
    }

    /**
     * A new ad of the user's: its picture and the link it opens; the answer's msg is its id.
     */
    public static void addUserAd(Context context, String url, String picturePath, IonCallback callback) {
        // picturePath must name a readable file. Picture and link go as multipart fields.
        load(context, "http://api.example/api/?a=ad&m=addUserAd").setMultipartParameter("adUrl", url)
                .setMultipartFile("image", new File(picturePath)).asString().setCallback(callback(callback));
    }

    /**
     * Changes the picture and link of the user's ad.
     */
    public static void saveUserAd(Context context, String adId, String url, String picturePath, IonCallback callback) {
        // The picture is always re-uploaded with the link, so a file is required even when only
        // the link changes.
        load(context, "http://api.example/api/?a=ad&m=saveUserAd").setMultipartParameter("adId", adId)
                .setMultipartParameter("adUrl", url).setMultipartFile("image", new File(picturePath))
                .asString().setCallback(callback(callback));
    }

    /**
     * The signed-in user as query parameters for the older pages: userId=...&userToken=...
     */
    public static String buildUserParams(Context context) {
        UserInfo userInfo = UserInfo.getInstance(context);
        TicketBean ticket = TicketBean.getInstance(context);
        // Uri.encode escapes & and = so values cannot break the query. A missing user or ticket
        // gives "userId=&userToken=".
        return "userId=" + Uri.encode(userInfo == null ? "" : userInfo.user_id)
                + "&userToken=" + Uri.encode(ticket == null ? "" : ticket.service_id);
    }

    /**
     * Forgets the signed-in user and opens the login screen.
     */
    public static void logout(Context context) {
        // User and ticket are cleared before the login screen opens.
        UserInfo.updateUserBean(context, null);
        TicketBean.updateTicketBean(context, null);
        UserSettings.setLoggedIn(context, false);
        LoginActivity.start(context);
    }
}
