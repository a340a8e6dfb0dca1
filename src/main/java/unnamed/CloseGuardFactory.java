/*
 * Returns a new android.util.CloseGuard on every call.
 */
package unnamed;

import android.util.CloseGuard;

public final class CloseGuardFactory {
    public static CloseGuard create() {
        return new CloseGuard();
    }
}
