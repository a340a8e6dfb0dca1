/*
 * Decides whether notification delegation is enabled and starts it, and does nothing once the
 * proxy_notification_initialized preference is true. The setting defaults to true; when the key is
 * present, the app manifest's boolean meta-data overrides it. On API 29 and above it runs a
 * NotificationDelegationTask with that setting and a new completion source. Below API 29 it
 * reports a null status instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

public final class NotificationDelegationInit {

    public static void setupNotificationDelegation(Context context) {
        SharedPreferences prefs = PreferencesProvider.getPreferences(context);
        if (!prefs.getBoolean("proxy_notification_initialized", false)) {
            boolean isProxyEnabled = true;
            try {
                Context appContext = context.getApplicationContext();
                PackageManager pm = appContext.getPackageManager();
                if (pm != null) {
                    // GET_META_DATA is required for metaData to be populated on the returned
                    // ApplicationInfo.
                    ApplicationInfo ai = pm.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                    if (ai != null) {
                        BaseBundle b = ai.metaData;
                        if (b != null && b.containsKey("firebase_messaging_notification_delegation_enabled")) {
                            isProxyEnabled = ai.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // delegation stays enabled when the package info is unavailable
            }
            if (Build.VERSION.SDK_INT >= 29) {
                CompletionSource callback = new CompletionSource<>();
                // run is called directly, so the task executes on the calling thread.
                new NotificationDelegationTask(context, isProxyEnabled, callback).run();
            } else {
                NotificationStatusReporter.report(null);
            }
        }
    }
}
