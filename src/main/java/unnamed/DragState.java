/*
 * Mutable holder for a drag's current point and whether a drag is in progress.
 */
package unnamed;

import android.graphics.PointF;

public final class DragState {
    public PointF point;
    public boolean isDragging;
}
