// Stand-in for the ad network SDK (ad services are not rebuilt here); see README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Every load answers "no fill" unless a test has called fillNextLoad() first.
 */
public class InterstitialAd {

    private static boolean fillNextLoad;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** For tests: the next load finds an ad. */
    public static void fillNextLoad() {
        fillNextLoad = true;
    }

    /**
     * Ignored here; the real class needs an ad unit id set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** The answer is posted to the main looper, so a listener set after this call receives it. */
    public void loadAd(AdRequest request) {
        final boolean filled = fillNextLoad;
        fillNextLoad = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Shows the loaded ad, which closes after the current message, calling onAdClosed(). */
    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdClosed();
            }
        });
    }
}
