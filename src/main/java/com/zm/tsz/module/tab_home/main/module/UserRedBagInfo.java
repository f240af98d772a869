/*
 * Serializable holder for one red bag's details; every field is a public String, so amounts and
 * times stay unparsed text.
 */
package com.zm.tsz.module.tab_home.main.module;

import java.io.Serializable;

public class UserRedBagInfo implements Serializable {

    public String bag_id;//红包id
    public String red_dole_num;//每次金额
    public String surplus_time;//剩余时间
    public String last_fetch_time;//最后领取时间
    public String red_own_num;//已拥有金额
    public String red_total_num;//红包总金额

}
