// Stand-in for the ad network SDK (ad services are not rebuilt here); see README.md.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.p_2;

/**
 * UnifiedNativeAd under its short name.
 */
public abstract class j_2 extends UnifiedNativeAd {

    @Override
    public abstract p_2 j();

    public abstract static class a_2 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

        public abstract void a(j_2 ad);

        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
            a((j_2) unifiedNativeAd);
        }
    }
}
