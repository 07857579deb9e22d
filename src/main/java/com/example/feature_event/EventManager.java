package com.example.feature_event;

import android.app.Application;

import com.example.feature_event.common.IEvent;
import com.priletec.analytics.ReYunEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Hands each ad event to the sinks given to init; before init the events reach none.
 */
public class EventManager {
    public static final EventManager instance = new EventManager();

    /** The sinks that every build reports to. */
    public static final List<IEvent> standardIEventList = new ArrayList<>(Collections.singletonList(new ReYunEvent()));

    private List<IEvent> events = Collections.emptyList();

    public void init(Application application, IEvent... iEvents) {
        events = Arrays.asList(iEvents);
    }

    private void send(String eventName) {
        for (IEvent event : events) {
            event.onEvent(eventName);
        }
    }

    public void onSplashTrigger() {
        send("splash_trigger");
    }

    public void onInterstitialTrigger() {
        send("interstitial_trigger");
    }

    public void onRewardVideoTrigger() {
        send("reward_video_trigger");
    }

    public void onNativeAdTrigger() {
        send("native_ad_trigger");
    }

    public void onRewardVideoImpression() {
        send("reward_video_impression");
    }

    public void onSplashAdShowed() {
        send("splash_ad_showed");
    }

    public void onSplashAdClicked() {
        send("splash_ad_clicked");
    }

    public void onSplashAdDismissed() {
        send("splash_ad_dismissed");
    }
}
