package com.zm.tsz.ctrl;

/**
 * The app's id at WeChat, for paying with WeChat.
 */
public class ShareConfig {
    /**
     * Public and not final: it must be assigned before anything reads it.
     */
    public static String wxAppId = "";
}
