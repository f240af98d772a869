package com.zm.tsz.module.tab_me.msg;

/**
 * A message of the older server's message list; messageType chooses its action button.
 */
public class MsgData {
    private String headImg;
    private String nickname;
    private String msgContent;
    private String date;
    /**
     * This is an int that defaults to 0 on a new instance.
     */
    private int messageType;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getDate() {
        return date;
    }

    public int getMessageType() {
        return messageType;
    }
}
