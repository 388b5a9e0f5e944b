/*
 * Checks the language screen reached from the Sports tap. Each of the sixteen language buttons
 * shows its name and, after an interstitial attempt, opens DetailActivity with the category, the
 * URL and that language. A served interstitial shows first, and an ad answer that comes after the
 * screen has stopped still opens the detail page. A served video ad fills the slot, and back
 * finishes the screen.
 */
package sony.tv.sonylivguide.livetv.sonyliv.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sony.tv.sonylivguide.livetv.sonyliv.R;

@RunWith(RobolectricTestRunner.class)
public class SelectLangaugeActivityTest {

    /**
     * The arrays are parallel: LANGUAGES[i] is both the text of button LANGUAGE_IDS[i] and the
     * "Langs" extra it sends, so their order must match.
     */
    private static final int[] LANGUAGE_IDS = {R.id.sonyliv_hindi, R.id.sonyliv_english, R.id.sonyliv_tamil,
            R.id.sonyliv_telugu, R.id.sonyliv_punjabi, R.id.sonyliv_marathi, R.id.sonyliv_gujarati,
            R.id.sonyliv_bengali, R.id.sonyliv_kannad, R.id.sonyliv_bojpuri, R.id.sonyliv_malyalam,
            R.id.sonyliv_urdu, R.id.sonyliv_haryani, R.id.sonyliv_rajasthan, R.id.sonyliv_odia, R.id.sonyliv_asam};
    private static final String[] LANGUAGES = {"Hindi", "English", "Tamil", "Telugu", "Punjabi", "Marathi",
            "Gujarati", "Bengali", "Kannada", "Bhojpuri", "Malayalam", "Urdu", "Haryanvi", "Rajasthani", "Odia",
            "Assamese"};

    /**
     * Each language, shown under its own name, waits for the interstitial; with no ad to show, the
     * loading dialog closes and the detail page opens with the category and that language.
     */
    @Test
    public void languageTapOpensDetailForThatLanguage() {
        // languageIntent carries the Sports extras from a real MainActivity tap, and each detail
        // Intent must pass them on unchanged.
        SelectLangaugeActivity activity = Screens.start(SelectLangaugeActivity.class, Screens.languageIntent());
        for (int i = 0; i < LANGUAGE_IDS.length; i++) {
            // Unlike category taps, every language tap waits for the interstitial, so each must
            // add exactly one loading dialog to this count.
            int dialogs = ShadowDialog.getShownDialogs().size();
            assertEquals(LANGUAGES[i], ((Button) activity.findViewById(LANGUAGE_IDS[i])).getText().toString());
            activity.findViewById(LANGUAGE_IDS[i]).performClick();
            // Without this idle the no-fill answer stays queued, the dialog stays up and no detail
            // Intent has been started.
            Screens.idle();

            assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // getNextStartedActivity removes the Intent it returns, so each pass of the loop sees
            // only the Intent from its own tap.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("Sports", next.getStringExtra("Name"));
            assertEquals(Screens.URL, next.getStringExtra("Urls"));
            assertEquals(LANGUAGES[i], next.getStringExtra("Langs"));
        }
    }

    @Test
    public void servedInterstitialShowsBeforeDetail() {
        SelectLangaugeActivity activity = Screens.start(SelectLangaugeActivity.class, Screens.languageIntent());
        Intent next = Screens.tapThroughServedInterstitial(activity, R.id.sonyliv_urdu);
        assertEquals("Urdu", next.getStringExtra("Langs"));
    }

    @Test
    public void servedAdAfterLeavingStillOpensDetail() {
        // true fills the interstitial, so during the one idle after the stop the ad loads, shows
        // and closes before the detail page starts.
        Intent next = Screens.tapThenLeave(SelectLangaugeActivity.class, Screens.languageIntent(), R.id.sonyliv_odia, true);
        assertEquals("Odia", next.getStringExtra("Langs"));
    }

    @Test
    public void servedVideoAdFillsSlot() {
        // This is the only case with video, so the media view must be visible and the image view
        // gone.
        Screens.assertServedAdShown(SelectLangaugeActivity.class, Screens.languageIntent(), true, true, true);
    }

    @Test
    public void backFinishes() {
        SelectLangaugeActivity activity = Screens.start(SelectLangaugeActivity.class, Screens.languageIntent());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
