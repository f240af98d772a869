/*
 * Reads the two entries of the payment result map once, at construction. A key missing from the
 * map leaves its field null.
 */
package com.zm.tsz.module.vip.vipright.pay;

import java.util.Map;

/**
 * Alipay's answer to a payment: resultStatus "9000" is paid.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> answer) {
        resultStatus = answer.get("resultStatus");
        result = answer.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
