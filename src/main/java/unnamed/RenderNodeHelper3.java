/*
 * Clears a RenderNode's horizontal translation by setting it to zero.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeHelper3 {
    public static void resetTranslationX(RenderNode renderNode) {
        renderNode.setTranslationX(0.0f);
    }
}
