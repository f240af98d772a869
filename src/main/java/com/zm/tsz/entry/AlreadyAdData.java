package com.zm.tsz.entry;

/**
 * An ad of the user's placed on a shared article, with how often it was shared and seen.
 */
public class AlreadyAdData {
    private String id;
    private String adId;
    private String newsShareId;
    private String title;
    /**
     * The counts arrive as strings and are null when absent; parse them before any arithmetic.
     */
    private String shareCount;
    private String browseCount;

    public String getId() {
        return id;
    }

    public String getAdId() {
        return adId;
    }

    public String getNewsShareId() {
        return newsShareId;
    }

    public String getTitle() {
        return title;
    }

    public String getShareCount() {
        return shareCount;
    }

    public String getBrowseCount() {
        return browseCount;
    }
}
