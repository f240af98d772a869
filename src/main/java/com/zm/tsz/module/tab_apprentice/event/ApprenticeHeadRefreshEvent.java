/*
 * Carries no fields of its own and hands 0 to the BaseEventModel constructor.
 */
package com.zm.tsz.module.tab_apprentice.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

//刷新徒弟中的用户数据信息
public class ApprenticeHeadRefreshEvent extends BaseEventModel {
    public ApprenticeHeadRefreshEvent() {
        super(0);
    }
}
