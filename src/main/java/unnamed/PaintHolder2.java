/*
 * Shared Paint with flags 3, which is ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintHolder2 {
    public static final Paint antiAliasPaint = new Paint(3);
}
