package com.priletec.analytics;

import com.example.feature_event.common.IEvent;
import com.reyun.tracking.sdk.Tracking;

/** The standard event sink: reports each ad event, under its name, to ReYun. */
public class ReYunEvent implements IEvent {
    @Override
    public void onEvent(String eventName) {
        Tracking.setEvent(eventName);
    }
}
