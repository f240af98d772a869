/*
 * Asks the Umeng share API for the WeChat profile and turns the answer into exactly one of three
 * callbacks. Success carries every profile field in a JsonObject; the others are cancel and error.
 */
package com.zm.tsz.ctrl;

import android.content.Context;

import com.google.gson.JsonObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

/**
 * WeChat sign-in through the Umeng social service; the profile WeChat hands back becomes the
 * parameters of the app's own WeChat login.
 */
public class LoginHelper {

    public interface LoginJsonCallback {
        void onSuccess(JsonObject params);

        void onCancel();

        void onError();
    }

    public static void loginWithWeChat(Context context, final LoginJsonCallback callback) {
        UMShareAPI.get(context).getPlatformInfo(context, "weixin", new UMAuthListener() {
            @Override
            public void onComplete(Map<String, String> profile) {
                JsonObject params = new JsonObject();
                // Each value goes in as a string property under its own profile key, with no
                // renaming or filtering.
                for (Map.Entry<String, String> entry : profile.entrySet()) {
                    params.addProperty(entry.getKey(), entry.getValue());
                }
                callback.onSuccess(params);
            }

            @Override
            public void onError(Throwable throwable) {
                // The Throwable is dropped, so the caller learns only that sign-in failed and not
                // why.
                callback.onError();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }
}
