/*
 * Holds helpers for the screen tests. They start activities through Robolectric and then drain the
 * main looper, where the ad classes post every load answer, so a started screen has already
 * received its native ad answer. languageIntent and detailIntent chain the real screens to get the
 * Intents each one sends. The interstitial helpers step the looper one message at a time to catch
 * the loading dialog between load and close. The native ad built here sets which optional assets
 * are present, and assertAdShown checks the slot against those choices.
 */
package sony.tv.sonylivguide.livetv.sonyliv.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import sony.tv.sonylivguide.livetv.sonyliv.R;

/**
 * Walks the screens as the app joins them, and the native ad that tests hand the ad stand-in.
 */
final class Screens {

    /**
     * The two arrays are parallel: CATEGORY_IDS[i] is the view whose label and "Name" extra are
     * CATEGORIES[i], so their order and length must match.
     */
    static final int[] CATEGORY_IDS = {R.id.sonyliv_movie, R.id.sonyliv_sports, R.id.sonyliv_news,
            R.id.sonyliv_tv_show, R.id.sonyliv_serial, R.id.sonyliv_cartoon, R.id.sonyliv_comedy,
            R.id.sonyliv_politi, R.id.sonyliv_social, R.id.sonyliv_gaming, R.id.sonyliv_entertainment,
            R.id.sonyliv_music, R.id.sonyliv_sritual, R.id.sonyliv_business, R.id.sonyliv_trading,
            R.id.sonyliv_live_tv};
    static final String[] CATEGORIES = {"Movies", "Sports", "News", "TV Shows", "Series", "Cartoon",
            "Comedy", "Politics", "Social", "Gaming", "Entertainment", "Music", "Spiritual", "Business",
            "Trending Live", "Live TV"};
    /**
     * Every category sends this same value as its "Urls" extra.
     */
    static final String URL = "https://www.sonyliv.com/";

    static void idle() {
        // Runs the messages due on the main looper, which is where the ad classes post their load
        // answers and where show() posts the close.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through creation to resume; the idle that follows delivers
        // the native ad answer that the screen's load posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The Intent that the category screen sends for Sports, its first tap opening at once. */
    static Intent languageIntent() {
        // The reset makes this Sports tap the first, odd tap of the shared count, so it starts the
        // language screen at once, before any looper step.
        MainActivity.clickCount = 0;
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.sonyliv_sports).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The Intent that the language screen then sends for Tamil. */
    static Intent detailIntent() {
        SelectLangaugeActivity languages = start(SelectLangaugeActivity.class, languageIntent());
        languages.findViewById(R.id.sonyliv_tamil).performClick();
        // The Tamil tap waits for the interstitial, so only after idle has the no-fill answer
        // started DetailActivity.
        idle();
        return shadowOf(languages).getNextStartedActivity();
    }

    /**
     * With an interstitial served: taps the view, sees the loading dialog come while the ad loads and
     * go when it shows, and returns the Intent started once the ad closes.
     */
    static Intent tapThroughServedInterstitial(Activity activity, int id) {
        // Only the next interstitial load is filled, because loadAd reads the flag and clears it.
        InterstitialAd.fillNextLoad();
        activity.findViewById(id).performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Single steps instead of idle stop between queued messages: after the first the loading
        // dialog is up, and after the second it is gone.
        looper.runOneTask();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        looper.runOneTask();
        assertFalse(loading.isShowing());
        // Nothing has started yet, because show() posts the close that starts the next screen, and
        // that close runs only in the idle below.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Taps the view, then leaves the screen, its state saved, before the interstitial answers; the
     * answer still closes the loading dialog and returns the Intent started.
     */
    static Intent tapThenLeave(Class<? extends Activity> screen, Intent intent, int id, boolean served) {
        // setup() is not followed by idle here, so the tap's interstitial answer is still queued
        // when the screen stops.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        if (served) {
            InterstitialAd.fillNextLoad();
        }
        controller.get().findViewById(id).performClick();
        // The screen is stopped and its state saved before idle, so the ad answer lands on a
        // screen that has already left.
        controller.pause().stop().saveInstanceState(new Bundle());
        idle();
        // The loading dialog is closed even though state was saved before the answer came.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    /**
     * Serves a native ad to the screen's first load, starts the screen and checks that the ad fills
     * the slot. The intent is made first, so that the screens before do not take the ad.
     */
    static void assertServedAdShown(Class<? extends Activity> screen, Intent intent, boolean video,
            boolean complete, boolean images) {
        UnifiedNativeAd ad = nativeAd(video, complete, images);
        // AdLoader.loadAd takes and clears the held ad at call time, so only the first native load
        // after this line receives it; later loads answer no fill.
        AdLoader.serveNextLoad(ad);
        assertAdShown(start(screen, intent), ad, video, complete);
    }

    private static UnifiedNativeAd nativeAd(final boolean video, final boolean complete, final boolean images) {
        // One drawable backs both the icon and every image, so assertAdShown can compare the
        // views' drawables to it by identity.
        final Drawable drawable = new ColorDrawable(Color.RED);
        final NativeAd.Image image = new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
        // complete sets advertiser, icon, price, stars and store, or leaves them null; headline,
        // body and call to action are always present; images picks one image or none; video feeds
        // hasVideoContent.
        return new UnifiedNativeAd() {
            @Override
            public String getAdvertiser() {
                return complete ? "Advertiser" : null;
            }

            @Override
            public String getBody() {
                return "Body";
            }

            @Override
            public String getCallToAction() {
                return "Install";
            }

            @Override
            public String getHeadline() {
                return "Headline";
            }

            @Override
            public NativeAd.Image getIcon() {
                return complete ? image : null;
            }

            @Override
            public List<NativeAd.Image> getImages() {
                return images ? Collections.singletonList(image) : Collections.<NativeAd.Image>emptyList();
            }

            @Override
            public String getPrice() {
                return complete ? "Free" : null;
            }

            @Override
            public Double getStarRating() {
                return complete ? 4.5 : null;
            }

            @Override
            public String getStore() {
                return complete ? "Store" : null;
            }

            @Override
            public VideoController getVideoController() {
                return new VideoController(video);
            }
        };
    }

    /** The served ad fills the slot in place of the placeholder, each asset shown or hidden. */
    private static void assertAdShown(Activity activity, UnifiedNativeAd ad, boolean video, boolean complete) {
        // The placeholder is hidden once the ad arrives, and exactly one child in the container
        // shows the ad view was added only once.
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container_layout).getVisibility());
        LinearLayout container = activity.findViewById(R.id.native_admob_container);
        assertEquals(1, container.getChildCount());
        UnifiedNativeAdView adView = (UnifiedNativeAdView) container.getChildAt(0);
        assertTrue(adView.isShown());
        assertSame(ad, adView.getNativeAd());
        assertEquals("Headline", text(adView, R.id.ad_headline));
        assertEquals("Body", text(adView, R.id.ad_body));
        assertEquals("Install", text(adView, R.id.ad_call_to_action));

        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        assertEquals(complete ? View.VISIBLE : View.GONE, icon.getVisibility());
        // A missing icon is GONE, but missing price, store, stars and advertiser are INVISIBLE:
        // with complete false the icon expects GONE and the other four expect INVISIBLE.
        int optional = complete ? View.VISIBLE : View.INVISIBLE;
        for (int id : new int[] {R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(optional, adView.findViewById(id).getVisibility());
        }
        if (complete) {
            assertSame(ad.getIcon().getDrawable(), icon.getDrawable());
            assertEquals("Free", text(adView, R.id.ad_price));
            assertEquals("Store", text(adView, R.id.ad_store));
            assertEquals("Advertiser", text(adView, R.id.ad_advertiser));
            // The Double 4.5 must reach the RatingBar as exactly 4.5f, with zero tolerance.
            assertEquals(4.5f, ((RatingBar) adView.findViewById(R.id.ad_stars)).getRating(), 0f);
        }

        ImageView image = adView.findViewById(R.id.ad_image);
        // With video the media view shows and the image view is gone; without video it is the
        // reverse.
        assertEquals(video ? View.VISIBLE : View.GONE, adView.findViewById(R.id.ad_media).getVisibility());
        assertEquals(video ? View.GONE : View.VISIBLE, image.getVisibility());
        if (!video) {
            // Without video the image view holds the first image's drawable, or none when the list
            // is empty, so images false expects null.
            assertSame(ad.getImages().isEmpty() ? null : ad.getImages().get(0).getDrawable(), image.getDrawable());
        }
    }

    private static String text(View adView, int id) {
        return ((TextView) adView.findViewById(id)).getText().toString();
    }
}
