/*
 * Drives AdsManager's start on a bare activity, with a remote config served locally, and checks
 * what its ad gates answer. config builds the JSON with two placements, home and end. startAds
 * serves that JSON, starts the ads and waits for the engine's INIT_SUCCEED message before any gate
 * is read. The consent test goes through the launcher and the accept tap instead, and the last
 * test starts with no server at all. All of them rely on Host for the looper and the log.
 */
package com.priletec.ads;

import static com.priletec.ads.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixsatra.feature.oo.OppoSPFUtil;
import com.ixsatra.feature.oo.SplashHwActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsStartTest {
    /** Version 3 is this build's versionCode. */
    private static String config(boolean iC, int aev) {
        // The tests expect mistake clicks to be ignored when iC is true or when aev is below that
        // versionCode. So (false, 2) and (true, 5) ignore them, while (false, 5) keeps them.
        return "{\"iC\":" + iC + ",\"aev\":" + aev + ",\"allAdEnable\":true,\"iVs\":{"
                + "\"home\":{\"fcsr\":30,\"fcr\":100,\"shot\":true,\"defense\":false},"
                + "\"end\":{\"fcsr\":60,\"fcr\":0,\"shot\":false,\"defense\":true}}}";
    }

    /** Starts the ads on a new activity with this config served (none when null). */
    private static Activity startAds(String json) throws Exception {
        HttpServer server = json == null ? null : serveConfig(json);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The log is cleared after the activity is set up, so engineMessages sees only the
        // messages from this start.
        ShadowLog.clear();
        try {
            AdsManager.instance().initAds(activity);
            // runUntil gives up silently after ten seconds, so a start that never succeeds fails
            // in the later assertions, not here.
            runUntil(() -> engineMessages().contains("INIT_SUCCEED"));
        } finally {
            if (server != null) {
                server.stop(0);
            }
        }
        return activity;
    }

    @Test
    public void consentFetchesAndStoresTheConfigThenStartsTheAds() throws Exception {
        HttpServer server = serveConfig(config(false, 5));
        Activity game;
        try {
            game = launch().get();
            // accept waits for INIT_SUCCEED, so the server stays up through the whole start it
            // triggers.
            accept();
        } finally {
            server.stop(0);
        }
        // The config's allAdEnable true is expected to be stored in the preferences under this
        // key.
        assertTrue(OppoSPFUtil.getBooleanValue(game, "key_all_ad_enable", false));
        assertEquals(SplashHwActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AdsManager.instance().hasRewardVideo(game));
        assertTrue(AdsManager.instance().hasInterstitial(game));
    }

    @Test
    public void gatesAnswerFromTheConfigAndDefaultsForAMissingKey() throws Exception {
        Activity game = startAds(config(false, 5));
        AdsManager ads = AdsManager.instance();
        assertFalse(ads.isIgnoredMistakeClick());
        assertEquals(30, ads.getFakeCloseSr(game, "home"));
        // enableFCR is true for home's fcr 100 and false for end's fcr 0.
        assertTrue(ads.enableFCR(game, "home"));
        assertTrue(ads.needShot(game, "home"));
        assertFalse(ads.needDefense(game, "home"));
        assertEquals(60, ads.getFakeCloseSr(game, "end"));
        assertFalse(ads.enableFCR(game, "end"));
        assertFalse(ads.needShot(game, "end"));
        assertTrue(ads.needDefense(game, "end"));
        // shop is not in iVs, so fakeCloseSr falls to 0, needShot to false and needDefense to
        // true.
        assertEquals(0, ads.getFakeCloseSr(game, "shop"));
        assertFalse(ads.needShot(game, "shop"));
        assertTrue(ads.needDefense(game, "shop"));
    }

    @Test
    public void aNewerBuildOrTheSwitchIgnoresMistakeClicks() throws Exception {
        for (String json : new String[]{config(false, 2), config(true, 5)}) {
            Activity game = startAds(json);
            AdsManager ads = AdsManager.instance();
            // Once clicks are ignored, even home's fcsr 30, fcr 100 and shot true read as 0, false
            // and false, while needDefense is unaffected.
            assertTrue(ads.isIgnoredMistakeClick());
            assertEquals(0, ads.getFakeCloseSr(game, "home"));
            assertFalse(ads.enableFCR(game, "home"));
            assertFalse(ads.needShot(game, "home"));
            assertTrue(ads.needDefense(game, "end"));
        }
    }

    @Test
    public void withNoServerTheAdsStillStart() throws Exception {
        Activity game = startAds(null);
        assertTrue(engineMessages().contains("INIT_SUCCEED"));
        // With no config served, the key reads as false, yet the reward video still answers true.
        assertFalse(OppoSPFUtil.getBooleanValue(game, "key_all_ad_enable", false));
        assertTrue(AdsManager.instance().hasRewardVideo(game));
    }
}
