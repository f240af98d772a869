/*
 * Serializable plain holder of four public string fields, with no defaults, logic or validation.
 */
package com.zm.tsz.module.tab_home.daily_red.model;

import java.io.Serializable;

public class DailyRedPacketModel implements Serializable{
    public String red_bag_id;
    public String surplus_time;
    public String red_bag_money;
    public String remarks;

}
