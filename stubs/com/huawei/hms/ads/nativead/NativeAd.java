/* Stand-in for the HMS Ads SDK (not the SDK): just what the project calls, answering on the main looper. */
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoOperator;

import java.util.List;

/** A run builds the ad that it hands to {@link NativeAdLoader#offer}. */
public class NativeAd {
    private final int creativeType;
    private final String title;
    private final String adSource;
    private final String callToAction;
    private final String description;
    private final List<Image> images;
    private final VideoOperator videoOperator;
    /** The ad listener of the loader that delivered this ad: clicks are reported to it. */
    AdListener adListener;

    public NativeAd(int creativeType, String title, String adSource, String callToAction, String description,
                    List<Image> images, boolean hasVideo) {
        this.creativeType = creativeType;
        this.title = title;
        this.adSource = adSource;
        this.callToAction = callToAction;
        this.description = description;
        this.images = images;
        this.videoOperator = new VideoOperator(hasVideo);
    }

    public int getCreativeType() {
        return creativeType;
    }

    public String getTitle() {
        return title;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getDescription() {
        return description;
    }

    public List<Image> getImages() {
        return images;
    }

    public MediaContent getMediaContent() {
        return new MediaContent(images == null || images.isEmpty() ? null : images.get(0).getDrawable());
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
