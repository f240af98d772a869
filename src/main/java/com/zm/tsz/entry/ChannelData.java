/*
 * Holds one entry's name and type, its icons in two forms (remote URLs and drawable resource ids),
 * and an added flag. The flag is the only field with a setter.
 */
package com.zm.tsz.entry;

/**
 * An app number in a channel of the older server; icons as URLs or drawables.
 */
public class ChannelData {
    private String appname;
    private int type;
    /**
     * A value of 0 means no drawable was set, since an int field defaults to zero.
     */
    private int resIcon;
    private int resIconBlack;
    private String icon;
    private String iconBlack;
    private boolean isAdded;

    public String getAppname() {
        return appname;
    }

    public int getType() {
        return type;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResIconBlack() {
        return resIconBlack;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconBlack() {
        return iconBlack;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }
}
