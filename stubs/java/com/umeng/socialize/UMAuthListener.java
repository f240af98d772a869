package com.umeng.socialize;

import java.util.Map;

/**
 * Stand-in for the Umeng social service: the answer to a sign-in.
 */
public interface UMAuthListener {
    void onComplete(Map<String, String> profile);

    void onError(Throwable throwable);

    void onCancel();
}
