package com.zm.tsz.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.zm.tsz.module.accounts.model.UserInfo;

/**
 * The signed-in user's data was loaded again; every tab shows it in its header.
 */
public class UserEvent extends BaseEventModel {
    /**
     * The accounts model UserInfo, not com.zm.tsz.entry.UserInfo.
     */
    public UserInfo userInfo;

    public UserEvent(UserInfo userInfo) {
        super(0);
        this.userInfo = userInfo;
    }
}
