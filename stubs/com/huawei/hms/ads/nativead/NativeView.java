/* Stand-in for the HMS Ads SDK (not the SDK): just what the project calls, answering on the main looper. */
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AppDownloadButton;

/** A layout that holds the ad's asset views. */
public class NativeView extends FrameLayout {
    private View titleView;
    private MediaView mediaView;
    private View adSourceView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public View getTitleView() {
        return titleView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setAdSourceView(View adSourceView) {
        this.adSourceView = adSourceView;
    }

    public View getAdSourceView() {
        return adSourceView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    /** A click on the call-to-action view is a click on the ad; a video ad plays. */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        callToActionView.setOnClickListener(v -> {
            if (nativeAd.adListener != null) {
                nativeAd.adListener.onAdClicked();
            }
        });
        new Handler(Looper.getMainLooper()).post(nativeAd.getVideoOperator()::play);
    }

    /** Only an app ad (creative type over 100) takes a download button. */
    public boolean register(AppDownloadButton appDownloadButton) {
        return nativeAd != null && nativeAd.getCreativeType() > 100;
    }
}
