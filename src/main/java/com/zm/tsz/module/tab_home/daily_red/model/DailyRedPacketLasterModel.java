/*
 * Serializable plain holder of four public string fields, with no logic or validation.
 */
package com.zm.tsz.module.tab_home.daily_red.model;

import java.io.Serializable;

public class DailyRedPacketLasterModel implements Serializable{
    public String surplus_time;
    public String red_bag_money;
    public String user_id;
    public String last_fetch_time;

}
