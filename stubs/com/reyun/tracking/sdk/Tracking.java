/* Stand-in for the ReYun analytics SDK (not the SDK): logs the key, the channel and each event it is given. */
package com.reyun.tracking.sdk;

import android.app.Application;
import android.util.Log;

public class Tracking {
    /**
     * Nothing is sent or stored here, whereas the SDK reports to its analytics service.
     */
    public static void initWithKeyAndChannelId(Application application, String appKey, String channelId) {
        Log.i("Tracking", "started with appKey=" + appKey + " channel=" + channelId);
    }

    public static void setEvent(String eventName) {
        Log.i("Tracking", "event " + eventName);
    }
}
