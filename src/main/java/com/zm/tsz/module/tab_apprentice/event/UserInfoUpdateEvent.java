/*
 * A field-free event type whose constructor always passes 0 to BaseEventModel.
 */
package com.zm.tsz.module.tab_apprentice.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

//用户信息更新Event
public class UserInfoUpdateEvent extends BaseEventModel {
    public UserInfoUpdateEvent() {
        super(0);
    }
}
