/*
 * Makes the Play services package the notification delegate of the given manager.
 */
package unnamed;

import android.app.NotificationManager;

public final class NotificationDelegate {
    public static void delegateToPlayServices(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }
}
