package com.zm.tsz.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

/**
 * Asks the main tab host to show the tab at this index.
 */
public class ChangeTab extends BaseEventModel {
    /**
     * The index is not range-checked here.
     */
    public final int tab;

    public ChangeTab(int tab) {
        super(0);
        this.tab = tab;
    }
}
