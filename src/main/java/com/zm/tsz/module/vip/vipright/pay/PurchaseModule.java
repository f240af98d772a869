/*
 * Request body for PayService: whether to spend the wallet balance, and which third-party channel
 * to use, given as one of the two type constants.
 */
package com.zm.tsz.module.vip.vipright.pay;

import com.normero.mvp.lib.base.BaseModelCreate;

public class PurchaseModule implements BaseModelCreate {

    private boolean use_balance;

    /**
     * Sent as the type field and also compared in PayUtil to choose between the Alipay and WeChat
     * paths.
     */
    public static final String TYPE_ALIPAY="alipay";
    public static final String TYPE_WECHAT="wechat";

    private String type;

    public boolean isUse_balance() {
        return use_balance;
    }

    public void setUse_balance(boolean use_balance) {
        this.use_balance = use_balance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
