/*
 * Event model whose only content is the integer code passed to the base class.
 */
package com.zm.tsz.module.tab_home.wz;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class RedEvent extends BaseEventModel {
    public RedEvent(int code) {
        super(code);
    }
}
