/*
 * Home page payload: a UserInfo plus three RedInfo sections, common, share and apprentice.
 */
package com.zm.tsz.module.tab_home.wz.model;

import com.zm.tsz.module.accounts.model.UserInfo;

import java.io.Serializable;

public class HomeRedInfo implements Serializable {
    public UserInfo user;
    public RedInfo common;
    public RedInfo share;
    public RedInfo apprentice;
}
