/*
 * Mutable clip area backed by an Android Region and edited with Bounds: set it to a rectangle,
 * subtract rectangles, intersect with another clip, then read its bounding box.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.Region;
import androidx.window.core.Bounds;

public final class ClipRegion {
    public final Region region = new Region();

    public final boolean subtractRect(Bounds bounds) {
        return this.region.op(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom(), Region.Op.DIFFERENCE);
    }

    public final Bounds getBounds() {
        // Returns the bounding box of a region that may not be rectangular. For example, setting
        // 0,0,100,100 and subtracting 0,0,50,100 yields 50,0,100,100.
        Rect bounds = this.region.getBounds();
        return new Bounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public final boolean intersect(ClipRegion clipRegion) {
        return this.region.op(clipRegion.region, Region.Op.INTERSECT);
    }

    public final void setRect(Bounds bounds) {
        this.region.set(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
    }
}
