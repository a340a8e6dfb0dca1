/*
 * Per-thread Paint slot: each thread sees its own value, which is null until that thread sets one.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintHolder {
    public static final ThreadLocal<Paint> paintCache = new ThreadLocal<>();
}
