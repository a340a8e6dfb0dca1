package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class ThemedResource {
    public final int activeRes;
    public final int fallbackRes;
    public final int mode;
    public final Function1<Resources, Boolean> predicate;

    /**
     * Argument order is fallback first, then active.
     */
    public ThemedResource(int i, int i2, int i3, Function1 function1) {
        this.fallbackRes = i;
        this.activeRes = i2;
        this.mode = i3;
        this.predicate = function1;
    }

    /**
     * Mode 0 yields 0 whatever z is; otherwise z picks activeRes, else fallbackRes. predicate is
     * not consulted here.
     */
    public final int resolveValue(boolean z) {
        int i = this.mode;
        if (i == 0) {
            return 0;
        }
        if (z) {
            return this.activeRes;
        }
        return this.fallbackRes;
    }
}
