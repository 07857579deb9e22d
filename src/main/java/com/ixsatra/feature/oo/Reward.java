/*
 * Keeps one HMS rewarded video ad loaded for an Activity and reports its lifecycle to the engine
 * as string messages through AdsCallbackCenter. The constructor reads the ad unit id and starts
 * the first load. Loading and showing are posted to a main-looper Handler, so the shared
 * rewardIsLoading and rewardVideoAd state is changed on the main thread. The class passes itself
 * to show as the status listener, records whether a reward was earned, and requests a fresh ad on
 * every close.
 */
package com.ixsatra.feature.oo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.feature_event.EventManager;
import com.example.feature_hw.R;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.priletec.ads.AdsCallbackCenter;

public class Reward extends RewardAdStatusListener {
    private final Activity activity;
    /**
     * Bound to the main looper, so work posted through it runs on the UI thread whatever thread
     * the public methods are called from.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    private RewardAd rewardVideoAd;
    private final String mRewardId;

    public Reward(Activity activity) {
        this.activity = activity;
        mRewardId = Util.getPositionAdId(activity, "key_id_reward", R.string.reward_id);

        Util.printAdLog("reward id : " + mRewardId);
        loadRewardVideo();
    }

    /**
     * Blocks a second load while one is in flight; both load callbacks clear it.
     */
    boolean rewardIsLoading;
    /**
     * Counts the retries left. A failed load uses one up, and a successful load resets it to 3, so
     * after a success at most three retries follow a run of failures.
     */
    int retryCnt = 3;
    /**
     * 3000 ms wait before each retry.
     */
    long retryDelayTime = 1000 * 3;

    final void loadRewardVideo() {
        mHandler.post(() -> {
            if (Util.isActivityInvalid(activity)) {
                return;
            }
            if (rewardIsLoading) {
                return;
            }
            // Any previous ad, shown or not, is destroyed first so that only one RewardAd instance
            // is held at a time.
            if (null != rewardVideoAd) {
                rewardVideoAd.destroy();
                rewardVideoAd = null;
            }
            rewardIsLoading = true;
            rewardVideoAd = new RewardAd(activity, mRewardId);
            rewardVideoAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {
                @Override
                public void onRewardAdFailedToLoad(int errorCode) {
                    super.onRewardAdFailedToLoad(errorCode);
                    rewardIsLoading = false;
                    AdsCallbackCenter.sendMessageToEngine("REWARD_FAILED");
                    // Example: the first load plus three retries all fail, dropping retryCnt from
                    // 3 to 0. A fourth failure still sends REWARD_FAILED but schedules no further
                    // load.
                    if (retryCnt > 0) {
                        retryCnt--;
                        mHandler.postDelayed(Reward.this::loadRewardVideo, retryDelayTime);
                    }
                }

                @Override
                public void onRewardedLoaded() {
                    super.onRewardedLoaded();
                    Util.printAdLog("reward onAdSuccess");
                    rewardIsLoading = false;
                    AdsCallbackCenter.sendMessageToEngine("REWARD_LOADED");
                    retryCnt = 3;
                }
            });
        });
    }

    /**
     * The ad is shown with the activity parameter, not the field. If nothing is loaded, only
     * REWARD_SHOW is sent. Each call replaces the stored rewardListener.
     */
    public void showRewardVideo(Activity activity, String place, RewardListener rewardListener) {
        mHandler.post(() -> {
            this.rewardListener = rewardListener;
            onRewardVideoTrigger();
            if (null != rewardVideoAd && rewardVideoAd.isLoaded()) {
                rewardVideoAd.show(activity, Reward.this);
            }
        });
    }

    private RewardListener rewardListener;

    private void onRewardVideoTrigger() {
        AdsCallbackCenter.sendMessageToEngine("REWARD_SHOW");
    }

    private boolean rewardComplete = false;

    @Override
    public void onRewardAdOpened() {
        super.onRewardAdOpened();
        // Reset at every impression so that a reward from an earlier showing cannot count for this
        // one. With a listener set, REWARD_OPEN is not sent.
        rewardComplete = false;
        OppoSPFUtil.recordAdIdIm(activity, "key_id_reward", mRewardId);
        EventManager.instance.onRewardVideoImpression();
        if (null != rewardListener) {
            return;
        }
        AdsCallbackCenter.sendMessageToEngine("REWARD_OPEN");
    }

    @Override
    public void onRewarded(com.huawei.hms.ads.reward.Reward reward) {
        super.onRewarded(reward);
        // Read in onRewardAdClosed to decide between the reward path and the plain-close path.
        rewardComplete = true;
    }

    @Override
    public void onRewardAdFailedToShow(int errorCode) {
        super.onRewardAdFailedToShow(errorCode);
        if (null != rewardListener) {
            return;
        }
        AdsCallbackCenter.sendMessageToEngine("REWARD_PLAY_ERROR");
    }

    @Override
    public void onRewardAdClosed() {
        super.onRewardAdClosed();
        // The reload starts before either branch below returns, so a new ad is requested on every
        // close.
        loadRewardVideo();
        // 用户自定义的监听优先回调
        if (null != rewardListener) {
            // With a listener set, onReward runs on close only when the reward was earned.
            if (rewardComplete) {
                rewardListener.onReward();
            }
            return;
        }

        // Without a listener, the engine receives REWARD_COMPLETE or REWARD_CLOSE depending on
        // whether onRewarded fired during this impression.
        if (rewardComplete) {
            Util.printAdLog("reward onVideoPlayComplete");
            AdsCallbackCenter.sendMessageToEngine("REWARD_COMPLETE");
        } else {
            Util.printAdLog("reward onVideoPlayClose");
            AdsCallbackCenter.sendMessageToEngine("REWARD_CLOSE");
        }
    }

    /**
     * Returns false for an invalid activity without starting a load. When no ad is ready, it shows
     * a wait toast, starts a load (skipped if one is already running) and returns false.
     */
    public boolean hasRewardVideo() {
        if (Util.isActivityInvalid(activity)) {
            return false;
        }

        boolean isLoaded = null != rewardVideoAd && rewardVideoAd.isLoaded();
        if (!isLoaded) {
            Toast.makeText(activity, "广告正在加载,请稍等...", Toast.LENGTH_SHORT).show();
            loadRewardVideo();
        }
        return isLoaded;
    }
}
