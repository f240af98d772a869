package com.zm.tsz.module.accounts.utils;

import java.util.UUID;

/**
 * Names of uploaded files: the time and a random part, so no two uploads share one.
 */
public class UploadKeys {

    public static String newKey() {
        // The key is the millis, an underscore, then 32 hex digits: the 36-character UUID minus
        // its four dashes.
        return System.currentTimeMillis() + "_" + UUID.randomUUID().toString().replace("-", "");
    }
}
