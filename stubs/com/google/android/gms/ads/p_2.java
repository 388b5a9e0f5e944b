// Stand-in for the ad network SDK (ad services are not rebuilt here); see README.md.
package com.google.android.gms.ads;

/**
 * VideoController under its short name.
 */
public class p_2 extends VideoController {

    public p_2(boolean hasVideo) {
        super(hasVideo);
    }

    public void a(a_2 callbacks) {
        setVideoLifecycleCallbacks(callbacks);
    }

    public abstract static class a_2 extends VideoController.VideoLifecycleCallbacks {
    }
}
