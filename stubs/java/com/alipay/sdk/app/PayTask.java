package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK (billing): Alipay is not on this machine, so every payment is
 * answered as cancelled by the user (resultStatus "6001"), unless a test has set
 * {@link #paid}; then it is answered as paid (resultStatus "9000"). Every order string handed
 * over is remembered in {@link #orders}.
 */
public class PayTask {
    /** Set only by a test's own call: answer payments as paid. */
    public static volatile boolean paid;
    public static final List<String> orders = Collections.synchronizedList(new ArrayList<>());

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        orders.add(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "paid" : "cancelled by the user");
        return result;
    }
}
