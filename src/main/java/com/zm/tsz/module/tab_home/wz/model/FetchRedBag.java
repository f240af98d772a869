/*
 * Serializable red-bag fetch result for one user; every value is held as a String.
 */
package com.zm.tsz.module.tab_home.wz.model;

import java.io.Serializable;

public class FetchRedBag implements Serializable {
    public String user_id;
    public String last_fetch_time;
    public String red_bag_money;
    public String card_type;
    public String surplus_time;
}
