/*
 * Holds an ad's id, image URL and link URL behind getters; nothing in the class sets the fields.
 */
package com.zm.tsz.entry;

/**
 * One of the user's own ads
 */
public class AdManageData {
    private String id;
    private String imgUrl;
    private String adUrl;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }
}
