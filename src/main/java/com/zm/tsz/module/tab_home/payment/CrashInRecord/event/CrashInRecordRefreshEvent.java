/*
 * Event-bus message that carries the first page's withdrawal summary from
 * CrashInRecordItem.getPageAt to subscribers, so they can show totals apart from the paged list;
 * the constructor passes a fixed 0 to the base event.
 */
package com.zm.tsz.module.tab_home.payment.CrashInRecord.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.module.CrashInRecordModule;

public class CrashInRecordRefreshEvent extends BaseEventModel {
    CrashInRecordModule crashInRecordModule;

    public CrashInRecordRefreshEvent(CrashInRecordModule crashInRecordModule) {
        super(0);
        this.crashInRecordModule = crashInRecordModule;
    }

    public CrashInRecordModule getCrashInRecordModule() {
        return crashInRecordModule;
    }

    public void setCrashInRecordModule(CrashInRecordModule crashInRecordModule) {
        this.crashInRecordModule = crashInRecordModule;
    }
}
