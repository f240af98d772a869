package com.zm.tsz.entry;

import java.util.List;

/**
 * A category of app numbers of the older server.
 */
public class ChannelGroup {
    private int categoryType;
    private List<ChannelData> ratioMap;

    public int getCategoryType() {
        return categoryType;
    }

    public List<ChannelData> getRatioMap() {
        return ratioMap;
    }
}
