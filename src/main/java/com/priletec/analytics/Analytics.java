package com.priletec.analytics;

import android.app.Application;
import android.content.Context;

import com.reyun.tracking.sdk.Tracking;

public class Analytics {
    private static Analytics instance;

    public static Analytics instance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    /** Starts the ReYun analytics service with the app key and the channel. */
    public void initReyun(Context context, String appKey, String channel) {
        Tracking.initWithKeyAndChannelId((Application) context.getApplicationContext(), appKey, channel);
    }
}
