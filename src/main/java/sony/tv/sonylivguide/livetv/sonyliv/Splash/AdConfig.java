package sony.tv.sonylivguide.livetv.sonyliv.Splash;

/**
 * Ad unit ids that every screen reads. Placeholders: the ad network is the stand-in in stubs/.
 */
public class AdConfig {

    /**
     * Not final, so assigning here changes the id for every later reader.
     */
    public static String nativeAdId = "native-ad-unit";
    public static String interstitialAdId = "interstitial-ad-unit";
}
