/*
 * Static helper that sets a RenderNode's horizontal scale factor.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeUtil {
    public static void applyScaleX(final RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }
}
