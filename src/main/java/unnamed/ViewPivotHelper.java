/*
 * Clears any pivot set on a RenderNode by calling resetPivot.
 */
package unnamed;

import android.graphics.RenderNode;

public final class ViewPivotHelper {
    public static void resetPivot(RenderNode node) {
        node.resetPivot();
    }
}
