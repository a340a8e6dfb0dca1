/*
 * Asks the system UserManager, through the given context, whether the current user is unlocked.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

public final class UserUnlockChecker {
    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
