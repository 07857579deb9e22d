/* Stand-in for the HMS Ads SDK (not the SDK): just what the project calls, answering on the main looper. */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    /** How long the ad stays on screen before it is dismissed. */
    private static final int SHOW_MILLIS = 5000;
    private SplashAdDisplayListener displayListener;
    private Runnable dismissal;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (displayListener != null) {
                displayListener.onAdClick();
            }
        });
    }

    public void setSloganResId(int resId) {
        setBackgroundResource(resId);
    }

    public void setAudioFocusType(int audioFocusType) {
    }

    public void setAdDisplayListener(SplashAdDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    /** Answers once the view is on screen: loaded and shown, then dismissed; an empty id fails. */
    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        // Fills any non-empty id without a network request; the real view fetches an ad.
        post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onAdFailedToLoad(AdParam.INVALID_REQUEST);
                return;
            }
            listener.onAdLoaded();
            setBackgroundColor(Color.rgb(0x3F, 0x77, 0xFD));
            if (displayListener != null) {
                displayListener.onAdShowed();
            }
            dismissal = listener::onAdDismissed;
            postDelayed(dismissal, SHOW_MILLIS);
        });
    }

    /** Drops the pending dismissal and the display listener. */
    public void destroyView() {
        removeCallbacks(dismissal);
        displayListener = null;
    }

    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
