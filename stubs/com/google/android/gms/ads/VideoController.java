// Stand-in for the ad network SDK (ad services are not rebuilt here); see README.md.
package com.google.android.gms.ads;

public class VideoController {

    private final boolean hasVideo;

    public VideoController(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    /** Whether the ad has video content. */
    public boolean hasVideoContent() {
        return hasVideo;
    }

    /** No video plays in this stand-in, so the callbacks are never called. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
