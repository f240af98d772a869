package com.ali.auth.third.ui.context;

import android.content.Intent;

/**
 * Stand-in for the Alibaba account sign-in SDK: the Taobao sign-in opens no screen of its own
 * here, so there is no result to hand on.
 */
public class CallbackContext {
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
