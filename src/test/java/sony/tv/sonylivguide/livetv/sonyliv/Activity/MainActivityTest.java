/*
 * Checks the category screen. Each category tap sends its name and the shared URL to
 * SelectLangaugeActivity, either at once or after an interstitial attempt. A served interstitial
 * shows before the language screen, and an ad answer that arrives after the screen has stopped
 * still opens it. A served native ad fills the slot, and back finishes the screen.
 */
package sony.tv.sonylivguide.livetv.sonyliv.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sony.tv.sonylivguide.livetv.sonyliv.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each category sends its own name and URL. Sports, Series, Comedy and Spiritual share one count:
     * an odd tap opens at once, an even one waits for the interstitial, as every other category does;
     * with no ad to show, the loading dialog closes and the language screen opens.
     */
    @Test
    public void categoryTapOpensLanguageScreenForThatCategory() {
        // clickCount is static and survives from test to test, so it is reset to make the tap
        // pattern start from the same point on each run.
        MainActivity.clickCount = 0;
        MainActivity activity = Screens.start(MainActivity.class, null);
        for (int i = 0; i < Screens.CATEGORY_IDS.length; i++) {
            String category = Screens.CATEGORIES[i];
            // Dialogs are counted before the tap, so a tap that waits for the ad must add exactly
            // one loading dialog.
            int dialogs = ShadowDialog.getShownDialogs().size();
            activity.findViewById(Screens.CATEGORY_IDS[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An activity started before the looper runs means the tap opened the screen at once;
            // otherwise the start waits for the posted ad answer.
            boolean atOnce = next != null;
            // Running the looper delivers the no-fill answer, which closes the loading dialog and
            // starts the next screen.
            Screens.idle();
            if (!atOnce) {
                next = shadowOf(activity).getNextStartedActivity();
                assertFalse(category, ShadowDialog.getLatestDialog().isShowing());
            }

            // Worked trace with the shared count starting at 0: Sports is tap 1 (odd, at once),
            // Series is tap 2 (waits), Comedy is tap 3 (at once) and Spiritual is tap 4 (waits),
            // so only Sports and Comedy open at once.
            assertEquals(category, category.equals("Sports") || category.equals("Comedy"), atOnce);
            assertEquals(category, atOnce ? dialogs : dialogs + 1, ShadowDialog.getShownDialogs().size());
            assertEquals(SelectLangaugeActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(category, next.getStringExtra("Name"));
            assertEquals(Screens.URL, next.getStringExtra("Urls"));
        }
    }

    @Test
    public void servedInterstitialShowsBeforeLanguageScreen() {
        MainActivity activity = Screens.start(MainActivity.class, null);
        Intent next = Screens.tapThroughServedInterstitial(activity, R.id.sonyliv_movie);
        assertEquals("Movies", next.getStringExtra("Name"));
    }

    @Test
    public void adAnswerAfterLeavingStillOpensLanguageScreen() {
        // false leaves the interstitial unfilled, so a no-fill answer arrives after the screen has
        // stopped.
        Intent next = Screens.tapThenLeave(MainActivity.class, null, R.id.sonyliv_news, false);
        assertEquals("News", next.getStringExtra("Name"));
    }

    @Test
    public void servedNativeAdFillsSlot() {
        Screens.assertServedAdShown(MainActivity.class, null, false, false, true);
    }

    @Test
    public void backFinishes() {
        MainActivity activity = Screens.start(MainActivity.class, null);
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
