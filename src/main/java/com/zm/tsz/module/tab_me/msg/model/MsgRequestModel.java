/*
 * Page number and page size sent with an announcement list request.
 */
package com.zm.tsz.module.tab_me.msg.model;

import java.io.Serializable;

public class MsgRequestModel implements Serializable{
    public int page;
    public int size;
}
