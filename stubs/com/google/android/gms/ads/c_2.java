// Stand-in for the ad network SDK (ad services are not rebuilt here); see README.md.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * AdLoader under its short name.
 */
public class c_2 extends AdLoader {

    c_2(a_2 builder) {
        super(builder);
    }

    public void a(d_2 request) {
        loadAd(request);
    }

    public static class a_2 extends AdLoader.Builder {

        public a_2(Context context, String adUnitId) {
            super(context, adUnitId);
        }

        public void a(com.google.android.gms.ads.formats.j_2.a_2 listener) {
            forUnifiedNativeAd(listener);
        }

        public void a(com.google.android.gms.ads.formats.c_2 options) {
            withNativeAdOptions(options);
        }

        public void a(b_2 listener) {
            withAdListener(listener);
        }

        @Override
        public c_2 a() {
            return new c_2(this);
        }
    }
}
