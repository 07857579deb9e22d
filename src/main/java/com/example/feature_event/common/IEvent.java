package com.example.feature_event.common;

/** A sink that EventManager hands every ad event to, by its name. */
public interface IEvent {
    void onEvent(String eventName);
}
