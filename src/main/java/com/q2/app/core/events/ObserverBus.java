/*
 * Provides one process-wide EventBus, created eagerly with the class, through a single ObserverBus
 * instance. Adding EventBusIndex at build time lets the bus take subscriber methods from that
 * index. Registering, posting and sticky posting all go to this one bus.
 */
package com.q2.app.core.events;

import com.q2.app.core.EventBusIndex;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the app's default event bus, which finds its subscribers through EventBusIndex.
 */
public class ObserverBus {

    private static final ObserverBus instance = new ObserverBus();

    private final EventBus defaultBus = EventBus.builder().addIndex(new EventBusIndex()).build();

    public static ObserverBus getInstance() {
        return instance;
    }

    public void registerToDefault(Object subscriber) {
        defaultBus.register(subscriber);
    }

    public void postToDefault(Object event) {
        defaultBus.post(event);
    }

    public void postStickyToDefault(Object event) {
        // A sticky event is kept by the bus, and subscribers that register later also receive the
        // latest one of its type.
        defaultBus.postSticky(event);
    }
}
