package com.zm.tsz.module.tab_article.module;

import java.io.Serializable;

/**
 * A filter tab: its code goes with the request, its label is shown.
 */
public class ProgremType implements Serializable {
    /**
     * A new instance has code 0 and a null label.
     */
    private int code;
    private String lable;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }
}
