/*
 * Checks three things: initSDK starts the ad SDK and tracking, engine messages go out through the
 * UnityPlayer log, and ad events are tracked only after initSDK.
 */
package com.priletec.ads;

import static com.priletec.ads.Host.*;
import static org.junit.Assert.*;

import com.example.feature_event.EventManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    @Test
    public void initSdkStartsTheAdSdkAndAnalyticsWithKeyAndChannel() {
        KKApplication.instance.initSDK();
        // The HwAds class under stubs logs exactly one line per init.
        assertEquals(1, log("HwAds").size());
        assertEquals(Collections.singletonList("started with appKey=" + app().getString(com.unity3d.player.R.string.ry_app_key)
                + " channel=hw_os"), log("Tracking"));
    }

    @Test
    public void messagesReachTheEngine() {
        AdsCallbackCenter.sendMessageToEngine("REWARD_LOADED");
        assertEquals(Collections.singletonList("AdsManager OnAdsMessage REWARD_LOADED"), log("UnityPlayer"));
    }

    @Test
    public void adEventsReachTheStandardSinksOnlyAfterInit() {
        new EventManager().onSplashTrigger();
        // Before initSDK, the event leaves no Tracking line.
        assertTrue(log("Tracking").isEmpty());
        KKApplication.instance.initSDK();
        EventManager.instance.onSplashTrigger();
        EventManager.instance.onSplashAdClicked();
        // Entry 0 is the "started with" line from initSDK, so the two events sit at entries 1 and
        // 2.
        assertEquals(Arrays.asList("event splash_trigger", "event splash_ad_clicked"), log("Tracking").subList(1, 3));
    }
}
