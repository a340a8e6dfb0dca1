/*
 * Resets a RenderNode's vertical translation to 0 pixels.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeUtils {

    public static void resetTranslationY(RenderNode renderNode) {
        renderNode.setTranslationY(0.0f);
    }
}
