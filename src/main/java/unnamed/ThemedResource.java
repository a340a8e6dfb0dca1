/*
 * Holds a fallback resource, an active resource, a mode and a predicate; resolveValue picks among
 * them from the mode and a boolean flag.
 */
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class ThemedResource {
    public final int activeRes;
    public final int fallbackRes;
    /**
     * Only 0 is special to resolveValue; any other mode enables the choice between the two
     * resources.
     */
    public final int mode;
    public final Function1<Resources, Boolean> predicate;

    /**
     * Parameter order is fallback first, then active, the reverse of the field order.
     */
    public ThemedResource(int fallbackRes, int activeRes, int mode, Function1 predicate) {
        this.fallbackRes = fallbackRes;
        this.activeRes = activeRes;
        this.mode = mode;
        this.predicate = predicate;
    }

    /**
     * Mode 0 yields 0 whatever active is; otherwise active picks activeRes, else fallbackRes.
     * predicate is not consulted here.
     */
    public final int resolveValue(boolean active) {
        // Example: mode 1 with active false returns fallbackRes, and with active true returns
        // activeRes.
        if (this.mode == 0) {
            return 0;
        }
        if (active) {
            return this.activeRes;
        }
        return this.fallbackRes;
    }
}
