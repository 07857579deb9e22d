package com.ixsatra.feature.oo;

import static com.priletec.ads.Host.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.Resources;

import com.example.feature_hw.R;
import com.priletec.ads.AdsManager;
import com.priletec.ads.KKApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /** A splash whose slot id is empty, as a bad build would have it. */
    public static class NoSlotSplashActivity extends SplashHwActivity {
        @Override
        public Resources getResources() {
            Resources resources = super.getResources();
            return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return id == R.string.splash_id ? "" : super.getString(id);
                }
            };
        }
    }

    @Test
    public void splashShowsTheAdReportsAClickAndClosesWhenDismissed() throws Exception {
        Activity game = launch().get();
        accept();
        AdsManager.instance().loadSplash(game, false);
        idle();
        SplashHwActivity splash = openStarted(game, SplashHwActivity.class).get();
        assertTrue(log("Tracking").contains("event splash_ad_showed"));
        splash.findViewById(R.id.splash_ad_view1).performClick();
        assertFalse(splash.isFinishing());
        idleFor(5000);
        assertTrue(splash.isFinishing());
        assertEquals(Arrays.asList("INIT_SUCCEED", "SPLASH_CLICK", "SPLASH_IMPRESSION"),
                engineMessages().stream().filter(m -> m.startsWith("INIT") || m.startsWith("SPLASH")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void aFailedLoadClosesTheSplashAndTellsTheEngine() {
        KKApplication.instance.initSDK();
        NoSlotSplashActivity splash = Robolectric.buildActivity(NoSlotSplashActivity.class).setup().get();
        idle();
        assertTrue(splash.isFinishing());
        assertEquals(Collections.singletonList("SPLASH_FAILED"), engineMessages());
    }

    @Test
    public void theTimeoutClosesTheSplashOnlyWhileItHasFocus() {
        KKApplication.instance.initSDK();
        ActivityController<SplashHwActivity> unseen = Robolectric.buildActivity(SplashHwActivity.class).create();
        idleFor(10000);
        assertFalse(unseen.get().isFinishing());

        // The window comes up late: the ad shows 6 s in, and the timeout ends it before its dismissal.
        ActivityController<SplashHwActivity> late = Robolectric.buildActivity(SplashHwActivity.class).create();
        idleFor(6000);
        late.start().resume().visible().windowFocusChanged(true);
        assertTrue(log("Tracking").contains("event splash_ad_showed"));
        idleFor(4000);
        assertTrue(late.get().isFinishing());
        assertFalse(engineMessages().contains("SPLASH_IMPRESSION"));
    }
}
