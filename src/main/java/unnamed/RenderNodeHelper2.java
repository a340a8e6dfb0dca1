/*
 * Resets a RenderNode's elevation to 0.0f.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeHelper2 {
    public static void resetElevation(RenderNode renderNode) {
        renderNode.setElevation(0.0f);
    }
}
