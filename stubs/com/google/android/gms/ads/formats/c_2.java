// Stand-in for the ad network SDK (ad services are not rebuilt here); see README.md.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.q_2;

/**
 * NativeAdOptions under its short name.
 */
public class c_2 extends NativeAdOptions {

    public static class a_2 extends NativeAdOptions.Builder {

        public a_2 a(q_2 videoOptions) {
            setVideoOptions(videoOptions);
            return this;
        }

        @Override
        public c_2 a() {
            return new c_2();
        }
    }
}
