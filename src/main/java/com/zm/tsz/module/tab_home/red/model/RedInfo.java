/*
 * Serializable holder of red bag details whose private fields are exposed through plain getters
 * and setters that store and return values unchanged, with no checks.
 */
package com.zm.tsz.module.tab_home.red.model;

import java.io.Serializable;

public class RedInfo implements Serializable {
    private String card_type;
    private String last_fetch_time;
    /**
     * Primitive fields such as this one start at zero, and the String fields at null, until their
     * setters run.
     */
    private double red_bag_money;
    private int surplus_time;
    private int user_id;

    public double getRed_bag_money() {
        return this.red_bag_money;
    }

    public void setRed_bag_money(double redBagMoney) {
        this.red_bag_money = redBagMoney;
    }

    public int getUser_id() {
        return this.user_id;
    }

    public void setUser_id(int userId) {
        this.user_id = userId;
    }

    /**
     * Returned as the raw String that was set, with no parsing.
     */
    public String getLast_fetch_time() {
        return this.last_fetch_time;
    }

    public void setLast_fetch_time(String lastFetchTime) {
        this.last_fetch_time = lastFetchTime;
    }

    /**
     * Returns the count exactly as stored; nothing in this class changes it except the setter.
     */
    public int getSurplus_time() {
        return this.surplus_time;
    }

    public void setSurplus_time(int surplusTime) {
        this.surplus_time = surplusTime;
    }

    public String getCard_type() {
        return this.card_type;
    }

    public void setCard_type(String cardType) {
        this.card_type = cardType;
    }
}
