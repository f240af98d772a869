package com.zm.tsz.module.tab_home.payment.CrashInRecord.module;

import java.io.Serializable;

/**
 * A withdrawal: the amount, and the Alipay account (mail) and name it goes to.
 */
public class WithDrawModel implements Serializable {
    /**
     * Only setters exist, and unset fields stay null. money is text, not a number.
     */
    private String mail;
    private String name;
    private String money;

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
