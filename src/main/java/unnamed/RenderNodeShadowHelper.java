/*
 * Static helper that sets the ambient shadow color on a RenderNode.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeShadowHelper {

    public static void applyAmbientShadowColor(RenderNode node, int color) {
        // The boolean returned by the platform call is ignored.
        node.setAmbientShadowColor(color);
    }
}
