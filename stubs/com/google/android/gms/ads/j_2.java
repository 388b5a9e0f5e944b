// Stand-in for the ad network SDK (ad services are not rebuilt here); see README.md.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * InterstitialAd under its short name.
 */
public class j_2 extends InterstitialAd {

    public j_2(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(d_2 request) {
        loadAd(request);
    }

    public void a(b_2 listener) {
        setAdListener(listener);
    }
}
