package com.zm.tsz.entry;

/**
 * The user as the older server signs one in.
 */
public class UserInfo {
    /**
     * Field names are the JSON keys used by UserSettings.saveUserInfo.
     */
    private String userId;
    private String userToken;
    private String recommendUserId;

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getRecommendUserId() {
        return recommendUserId;
    }
}
