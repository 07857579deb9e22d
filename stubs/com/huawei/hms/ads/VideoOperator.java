/* Stand-in for the HMS Ads SDK (not the SDK): just what the project calls, answering on the main looper. */
package com.huawei.hms.ads;

public class VideoOperator {
    private final boolean hasVideo;
    private VideoLifecycleListener listener;

    public VideoOperator(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
        this.listener = listener;
    }

    /** Plays the video through once its ad is shown; an ad without video plays nothing. */
    public void play() {
        // Fires all three callbacks at once; the real player reports them as playback proceeds.
        if (hasVideo && listener != null) {
            listener.onVideoStart();
            listener.onVideoPlay();
            listener.onVideoEnd();
        }
    }

    public abstract static class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoEnd() {
        }
    }
}
