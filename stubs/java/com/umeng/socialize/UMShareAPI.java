package com.umeng.socialize;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng social service's sign-in with WeChat: WeChat is not on this machine, so
 * every sign-in is cancelled, unless a test has set the profile that WeChat would hand back.
 */
public class UMShareAPI {
    /** Set only by a test's own call: the profile of a signed-in WeChat user. */
    public static Map<String, String> signedInProfile;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Context context, String platform, UMAuthListener listener) {
        if (signedInProfile == null) {
            listener.onCancel();
        } else {
            listener.onComplete(new HashMap<>(signedInProfile));
        }
    }
}
