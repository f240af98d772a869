/*
 * One red-bag type with its VIP and common counts, plus its RedList.
 */
package com.zm.tsz.module.tab_home.wz.model;

import java.io.Serializable;

public class RedInfo implements Serializable {
    public String type_id;
    public String type_name;
    public String vip_num;
    public String common_num;
    public RedList redList;
}
