/*
 * Plain serializable record of one card entry, with every field held as a public String.
 */
package com.zm.tsz.module.tab_home.red.model;

import java.io.Serializable;

public class CardBean implements Serializable {
    public String card_date;
    public String card_id;
    public String card_num;
    public String flag;
    public String id;
    public String remarks;
    public String user_id;
}
