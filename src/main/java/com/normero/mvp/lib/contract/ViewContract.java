/*
 * View side of the presenter contract: shows a coded message and supplies tag, timestamp, request
 * parameters and context.
 */
package com.normero.mvp.lib.contract;

import android.content.Context;

import java.util.Map;

/**
 * @desc: base view
 */
public interface ViewContract {
    void showMessage(int code, String msg);
    String getTag();
    long getTimestamp();
    Map<String, String> getParams();
    Context getContext();
}
