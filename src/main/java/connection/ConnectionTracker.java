/*
 * A lazily created, process-wide singleton that wraps Context service binding. A bind whose intent
 * names a component in a package that ClientLibraryUtils.isPackageStopped reports as stopped is
 * refused: it logs a warning and returns false. Every other bind goes straight to
 * Context.bindService, including an intent with no explicit component. Unbinding passes through
 * unchanged.
 */
package connection;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import com.google.android.gms.common.util.ClientLibraryUtils;

public class ConnectionTracker {

    private static final Object lock = new Object();
    /**
     * volatile so that the double-checked creation in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile ConnectionTracker instance;

    private ConnectionTracker() {
    }

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }

        return instance;
    }

    @SuppressLint({ "UntrackedBindService" })
    public void unbindService(Context context, ServiceConnection serviceConnection) {
        context.unbindService(serviceConnection);
    }

    /**
     * The context's class name is passed as contextClassName, which bindServiceForPackage does not
     * use.
     */
    public boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        return bindServiceForPackage(context, context.getClass().getName(), intent, serviceConnection, flags);
    }

    public final boolean bindServiceForPackage(Context context, String contextClassName, Intent intent, ServiceConnection serviceConnection, int flags) {
        ComponentName component = intent.getComponent();
        boolean isStopped = false;
        // An intent resolved only by action has no component, so there is no package to check and
        // the bind goes ahead.
        if (component != null) {
            String packageName = component.getPackageName();
            if (ClientLibraryUtils.isPackageStopped(context, packageName)) {
                isStopped = true;
            }
        }
        if (isStopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        }
        return context.bindService(intent, serviceConnection, flags);
    }
}
