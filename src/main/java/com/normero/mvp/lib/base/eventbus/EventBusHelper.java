/*
 * Process-wide Guava EventBus singleton whose register prints exceptions and whose unregister
 * ignores them; postEvent accepts only BaseEventModel events.
 */
package com.normero.mvp.lib.base.eventbus;

import com.google.common.eventbus.EventBus;

public class EventBusHelper extends EventBus {
    static final EventBusHelper instance = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return instance;
    }

    public void postEvent(BaseEventModel eventModel) {
        this.post(eventModel);
    }

    @Override
    public void register(Object object) {
        try {
            super.register(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void unregister(Object object) {
        // Guava throws when unregistering an object that was never registered; that case is
        // ignored here.
        try {
            super.unregister(object);
        } catch (Exception e) {
        }
    }
}
