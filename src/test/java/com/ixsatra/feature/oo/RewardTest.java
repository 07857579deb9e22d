package com.ixsatra.feature.oo;

import static com.priletec.ads.Host.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.priletec.ads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Shows the ad through AdsManager, as the engine does. */
    static void showThroughAdsManager(Activity game, String place) throws Exception {
        java.lang.reflect.Method show = AdsManager.class.getDeclaredMethod("showRewardVideo", Activity.class, String.class);
        show.setAccessible(true);
        show.invoke(AdsManager.instance(), game, place);
    }

    @Test
    public void theEngineShowsARewardedAdAndTheNextOneLoads() throws Exception {
        Activity game = launch().get();
        accept();
        assertTrue(AdsManager.instance().hasRewardVideo(game));
        ShadowLog.clear();
        showThroughAdsManager(game, "home");
        idle();
        assertEquals(Arrays.asList("REWARD_SHOW", "REWARD_OPEN", "REWARD_COMPLETE", "REWARD_LOADED"), engineMessages());
    }

    @Test
    public void beforeTheLoadEndsThePlayerIsAskedToWait() {
        Reward reward = new Reward(activity());
        assertFalse(reward.hasRewardVideo());
        assertEquals("广告正在加载,请稍等...", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(reward.hasRewardVideo());
    }

    @Test
    public void closingWithoutTheRewardSendsClose() {
        Reward reward = new Reward(activity());
        idle();
        reward.onRewardAdOpened();
        reward.onRewardAdClosed();
        assertEquals(Arrays.asList("REWARD_LOADED", "REWARD_OPEN", "REWARD_CLOSE"), engineMessages());
    }

    @Test
    public void aFailedLoadIsRetriedThreeTimes() {
        Activity activity = activity();
        OppoSPFUtil.sp(activity).edit().putString("key_id_reward", "").commit();
        new Reward(activity);
        idleFor(20000);
        assertEquals(Collections.nCopies(4, "REWARD_FAILED"), engineMessages());
    }

    @Test
    public void aListenerIsCalledOnCloseInsteadOfTheEngineOnlyWhenTheRewardIsEarned() {
        Activity activity = activity();
        Reward reward = new Reward(activity);
        idle();
        int[] calls = {0};
        reward.showRewardVideo(activity, "home", () -> calls[0]++);
        idle();
        assertEquals(1, calls[0]);
        assertEquals(Arrays.asList("REWARD_LOADED", "REWARD_SHOW", "REWARD_LOADED"), engineMessages());
        // Closed before the reward is earned: no reward.
        reward.onRewardAdOpened();
        reward.onRewardAdClosed();
        assertEquals(1, calls[0]);
    }
}
