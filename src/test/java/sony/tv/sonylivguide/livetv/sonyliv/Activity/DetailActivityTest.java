/*
 * Starts DetailActivity with the Intent the app itself builds for Sports, then Tamil, and checks
 * the heading, button text and description built from it. It also checks that the button copies
 * the URL to the clipboard and shows a toast, that a served native ad fills the slot, and that
 * back finishes the screen.
 */
package sony.tv.sonylivguide.livetv.sonyliv.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sony.tv.sonylivguide.livetv.sonyliv.R;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Test
    public void showsChoiceAndCopiesUrl() {
        // detailIntent walks MainActivity and SelectLangaugeActivity first, so the extras are the
        // ones those screens really send.
        DetailActivity activity = Screens.start(DetailActivity.class, Screens.detailIntent());

        assertEquals("Sports", text(activity, R.id.sonyliv_tv_head));
        assertEquals("Copy Sports Url", text(activity, R.id.sonyliv_final));
        // Only the end of the description is fixed; whatever text comes before it is not checked.
        assertTrue(text(activity, R.id.sonyliv_tv_disc).endsWith("You can watch Sports in Tamil click on below button"));

        activity.findViewById(R.id.sonyliv_final).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Screens.URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copid Url", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void servedAdWithoutVideoFillsSlot() {
        // The flags give no video, every optional asset present and one image, so the image view
        // must show that image's drawable.
        Screens.assertServedAdShown(DetailActivity.class, Screens.detailIntent(), false, true, true);
    }

    @Test
    public void servedAdWithoutVideoOrImagesFillsSlot() {
        // As above but with an empty image list, so the image view must end with no drawable.
        Screens.assertServedAdShown(DetailActivity.class, Screens.detailIntent(), false, true, false);
    }

    @Test
    public void backFinishes() {
        DetailActivity activity = Screens.start(DetailActivity.class, Screens.detailIntent());
        activity.findViewById(R.id.sonyliv_iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    private static String text(DetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
