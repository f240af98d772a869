package com.zm.tsz.module.vip.vipright.pay;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The server's answer to buying VIP: sign "0" when the wallet paid; otherwise the signed order
 * for Alipay (sign) or the WeChat pay request (the other fields).
 */
public class PayModel implements Serializable {
    /**
     * No field has a setter, so every value comes from the server's answer when it is read in.
     */
    private String appid;
    private String noncestr;
    private String package_value;
    private String partnerid;
    private String prepayid;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackage_value() {
        return package_value;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Gives the JSON of every field, sign included, so printing a PayModel prints the whole signed
     * order.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
