/*
 * Turns off identity sharing on the ActivityOptions passed in, changing that object in place.
 */
package unnamed;

import android.app.ActivityOptions;

public final class ActivityOptionsHelper {
    public static void disableShareIdentity(ActivityOptions activityOptions) {
        activityOptions.setShareIdentityEnabled(false);
    }
}
