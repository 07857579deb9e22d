package com.ixsatra.feature.oo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.example.feature_hw.R;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.priletec.ads.AdsCallbackCenter;

/**
 * Keeps one interstitial ad loaded and acts as its listener. Loading and showing are posted to the
 * main looper, so the state fields are only touched there.
 */
public class Inter extends AdListener {
    private final Activity activity;
    final Handler mHandler = new Handler(Looper.getMainLooper());
    private InterstitialAd interstitialAd;
    private final String mInterId;

    public Inter(Activity activity) {
        this.activity = activity;
        mInterId = Util.getPositionAdId(activity, "key_id_inter", R.string.inter_id);

        Util.printAdLog("inter id : " + mInterId);
        loadInter();
    }

    boolean interIsLoading;
    /**
     * Up to 3 automatic retries, 3000 ms apart, after failed loads. A successful load resets the
     * count to 3.
     */
    int retryCnt = 3;
    long retryDelayTime = 1000 * 3;

    final void loadInter() {
        mHandler.post(() -> {
            if (Util.isActivityInvalid(activity) || interIsLoading) {
                return;
            }
            interIsLoading = true;
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdId(mInterId);
            interstitialAd.setAdListener(this);
            interstitialAd.loadAd(new AdParam.Builder().build());
        });
    }

    /**
     * Side effect: when no ad is ready, this starts a load.
     */
    public boolean hasInter() {
        if (Util.isActivityInvalid(activity)) {
            return false;
        }
        boolean isLoaded = null != interstitialAd && interstitialAd.isLoaded();
        if (!isLoaded) {
            loadInter();
        }
        return isLoaded;
    }

    public void showInter() {
        mHandler.post(() -> {
            if (null != interstitialAd && interstitialAd.isLoaded()) {
                interstitialAd.show(activity);
            }
        });
    }

    @Override
    public void onAdLoaded() {
        Util.printAdLog("inter onAdSuccess");
        interIsLoading = false;
        retryCnt = 3;
    }

    @Override
    public void onAdFailed(int errorCode) {
        Util.printAdLog("inter onAdFailed : " + errorCode);
        interIsLoading = false;
        if (retryCnt > 0) {
            retryCnt--;
            mHandler.postDelayed(this::loadInter, retryDelayTime);
        }
    }

    @Override
    public void onAdOpened() {
        OppoSPFUtil.recordAdIdIm(activity, "key_id_inter", mInterId);
    }

    @Override
    public void onAdClosed() {
        // Reloads on close so the next show has an ad ready; the engine goes on with the game.
        loadInter();
        AdsCallbackCenter.sendMessageToEngine("INTER_CLOSE");
    }
}
