package com.zm.tsz.ctrl.sdCard;

import android.content.Context;
import android.os.Environment;

public class SdCardUtils {

    /**
     * Whether the shared storage, where pictures are kept, can be written.
     */
    public static boolean isSdCardAvailable(Context context) {
        // The context is not used. Read-only storage reports MEDIA_MOUNTED_READ_ONLY, so this
        // returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
