/*
 * Checks ConnectionTracker, a single shared instance, on three paths: it refuses to bind a service
 * whose package is marked stopped, it binds through the given Context otherwise, and it unbinds
 * through that Context. Robolectric's shadow application records every bind and unbind, so each
 * test reads those lists to see whether the Context was reached at all. An Intent that names only
 * an action and a package, with no component, skips the stopped check.
 */
package connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {

    /**
     * The context and its shadow are shared by the helper and the asserts, so binds made through
     * the context appear in the shadow's lists.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadow = shadowOf(context);
    /**
     * The callbacks do nothing; the tests only compare this connection by identity in the shadow's
     * bound and unbound lists.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /** Installs the package and names a service in it. */
    private Intent serviceIn(String packageName, boolean stopped) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // FLAG_STOPPED is the bit that marks the package stopped; 0 leaves it counted as running.
        info.applicationInfo.flags = stopped ? ApplicationInfo.FLAG_STOPPED : 0;
        // Installing through the shadow package manager lets the package manager answer lookups
        // for this package name.
        shadowOf(context.getPackageManager()).installPackage(info);
        return new Intent().setComponent(new ComponentName(packageName, packageName + ".Service"));
    }

    @Test
    public void stoppedPackageIsRefusedWithoutBinding() {
        // Both calls return the same object, so every caller shares one tracker.
        assertSame(ConnectionTracker.getInstance(), ConnectionTracker.getInstance());
        Intent intent = serviceIn("stopped.app", true);
        assertFalse(ConnectionTracker.getInstance().bindService(context, intent, connection, 0));
        // The empty list shows the refusal came before the Context was ever asked to bind.
        assertEquals(Collections.emptyList(), shadow.getBoundServiceConnections());
    }

    @Test
    public void runningPackageBindsThroughContextAndUnbinds() {
        ConnectionTracker tracker = ConnectionTracker.getInstance();
        assertTrue(tracker.bindService(context, serviceIn("running.app", false), connection, 0));
        assertEquals(Collections.singletonList(connection), shadow.getBoundServiceConnections());

        tracker.unbindService(context, connection);
        // Unbinding goes through the same Context, so the shadow records the connection as
        // unbound.
        assertEquals(Collections.singletonList(connection), shadow.getUnboundServiceConnections());
    }

    @Test
    public void intentWithoutComponentBindsWithoutStoppedCheck() {
        serviceIn("stopped.app", true);
        // With no component there is no component package to look up, so the bind goes ahead
        // although stopped.app is marked stopped.
        Intent intent = new Intent("some.action").setPackage("stopped.app");
        assertTrue(ConnectionTracker.getInstance().bindService(context, intent, connection, 0));
        assertEquals(Collections.singletonList(connection), shadow.getBoundServiceConnections());
    }
}
