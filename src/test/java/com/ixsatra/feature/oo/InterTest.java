package com.ixsatra.feature.oo;

import static com.priletec.ads.Host.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.priletec.ads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InterTest {
    @Test
    public void theEngineShowsAnInterstitialAndTheNextOneLoads() throws Exception {
        Activity game = launch().get();
        accept();
        AdsManager ads = AdsManager.instance();
        assertTrue(ads.hasInterstitial(game));
        ads.showInterstitial(game, "level_end");
        idle();
        assertTrue(engineMessages().contains("INTER_CLOSE"));
        assertTrue(ads.hasInterstitial(game));
    }

    @Test
    public void aFailedLoadAnswersNoAndIsRetried() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Inter inter = new Inter(activity);
        assertFalse(inter.hasInter());
        OppoSPFUtil.sp(activity).edit().putString("key_id_inter", "").commit();
        Inter failing = new Inter(activity);
        idleFor(20000);
        assertFalse(failing.hasInter());
        assertEquals(Collections.nCopies(4, "inter onAdFailed : 1"),
                log("AdsLog").stream().filter(m -> m.startsWith("inter onAdFailed")).collect(java.util.stream.Collectors.toList()));
    }
}
