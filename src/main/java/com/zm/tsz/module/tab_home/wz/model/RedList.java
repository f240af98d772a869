/*
 * Red-bag counts and timing for one bag type; all values, counts included, are held as strings.
 */
package com.zm.tsz.module.tab_home.wz.model;

import java.io.Serializable;

public class RedList implements Serializable {
    public String surplus_time;
    public String last_fetch_time;
    public String red_total_num; //总数
    public String red_dole_num;  //总领取数
    public String red_own_num;   //拥有数
    public String bag_type;
    public String bag_id;
}
