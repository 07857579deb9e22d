/* Stand-in for the HMS Ads SDK (not the SDK): just what the project calls, answering on the main looper. */
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

import java.util.ArrayDeque;
import java.util.Queue;

public class NativeAdLoader {
    /** The ads that a run has handed over, delivered one a load; with none the load fails (no fill). */
    private static final Queue<NativeAd> offered = new ArrayDeque<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    public static void offer(NativeAd nativeAd) {
        offered.add(nativeAd);
    }

    public void loadAd(AdParam adParam) {
        main.post(() -> {
            // Ads come only from offer, one per load, and an empty queue fails with NO_AD; the
            // real loader fetches from the network.
            NativeAd ad = TextUtils.isEmpty(builder.adId) ? null : offered.poll();
            if (ad == null) {
                builder.adListener.onAdFailed(TextUtils.isEmpty(builder.adId) ? AdParam.INVALID_REQUEST : AdParam.NO_AD);
                return;
            }
            ad.adListener = builder.adListener;
            builder.loadedListener.onNativeAdLoaded(ad);
        });
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener();

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        public Builder setAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
