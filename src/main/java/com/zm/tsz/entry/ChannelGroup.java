package com.zm.tsz.entry;

import java.util.List;

/**
 * A category of app numbers of the older server.
 */
public class ChannelGroup {
    private int categoryType;
    private String categoryName;
    /**
     * Holds a list despite its name. The JSON key must stay "ratioMap", and the field is null when
     * absent.
     */
    private List<ChannelData> ratioMap;

    public int getCategoryType() {
        return categoryType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<ChannelData> getRatioMap() {
        return ratioMap;
    }
}
