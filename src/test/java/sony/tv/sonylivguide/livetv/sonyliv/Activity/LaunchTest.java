/*
 * Asks the package manager for the launch Intent that the manifest declares, loads the activity
 * class it names and starts it as a launcher would. A change to the manifest's launcher entry
 * therefore shows up here. The test checks that the launcher is MainActivity and that each
 * category label is visible with its expected text, in the order Screens lists them.
 */
package sony.tv.sonylivguide.livetv.sonyliv.Activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sony.tv.sonylivguide.livetv.sonyliv.R;

/**
 * Starts the app as a launcher would: the launcher Intent from the manifest, then its activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsCategoryScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Screens.start(launcher, launch);

        assertEquals(MainActivity.class, activity.getClass());
        for (int i = 0; i < Screens.CATEGORY_IDS.length; i++) {
            TextView category = activity.findViewById(Screens.CATEGORY_IDS[i]);
            assertEquals(Screens.CATEGORIES[i], category.getText().toString());
            assertEquals(View.VISIBLE, category.getVisibility());
        }
        // No ad is served, so the placeholder ends hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container_layout).getVisibility());
    }
}
