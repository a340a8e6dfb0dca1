/*
 * Holds the NotificationManager looked up from the context given at construction; "notification"
 * is the value of Context.NOTIFICATION_SERVICE.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper2 {

    public final NotificationManager notificationManager;

    static {
        new HashSet<>();
    }

    public NotificationHelper2(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }
}
