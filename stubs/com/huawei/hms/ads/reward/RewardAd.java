/* Stand-in for the HMS Ads SDK (not the SDK): just what the project calls, answering on the main looper. */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adId;
    private boolean loaded;
    private boolean destroyed;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        main.post(() -> {
            if (destroyed) {
                return;
            }
            loaded = !TextUtils.isEmpty(adId);
            if (loaded) {
                listener.onRewardedLoaded();
            } else {
                listener.onRewardAdFailedToLoad(AdParam.INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Plays the loaded ad through: opened, rewarded, closed. */
    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Opened, rewarded and closed all fire in one looper pass; with a real ad, the user
        // watches before the reward and the close.
        main.post(() -> {
            listener.onRewardAdOpened();
            listener.onRewarded(new Reward());
            listener.onRewardAdClosed();
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
