/*
 * Holds a user's extra ranking data (balance, VIP flag, level and master_id) as a plain bean
 * carried in UserInfo.rank. Balance and level are strings, so any arithmetic needs parsing first.
 */
package com.zm.tsz.module.accounts.model;

import com.normero.mvp.lib.base.BaseModelCreate;

public class UserExtendModule implements BaseModelCreate {
    private String balance;
    private boolean is_vip;
    private String level;
    private String master_id;

    public String getBalance() {
        return this.balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean is_vip() {
        return this.is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMaster_id() {
        return this.master_id;
    }

    public void setMaster_id(String master_id) {
        this.master_id = master_id;
    }
}
