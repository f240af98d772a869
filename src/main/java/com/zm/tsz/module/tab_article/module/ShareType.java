package com.zm.tsz.module.tab_article.module;

import java.io.Serializable;

/**
 * A goods category; a flash-sale category sells only between start_times and end_times (ms).
 */
public class ShareType implements Serializable {
    private String favorites_id;
    private String favorites_title;
    /**
     * The times are strings of milliseconds and must be parsed before any comparison.
     */
    public String start_times;
    public String end_times;

    public String getFavorites_id() {
        return favorites_id;
    }

    public String getFavorites_title() {
        return favorites_title;
    }
}
