package com.normero.mvp.lib.base.eventbus;

/**
 * Event posted through EventBusHelper; the command tells the receivers what to do.
 */
public class BaseEventModel {
    /**
     * Fixed at construction; receivers compare it to choose their action.
     */
    private final int commond;

    public BaseEventModel(int commond) {
        this.commond = commond;
    }

    public int getCommond() {
        return commond;
    }
}
