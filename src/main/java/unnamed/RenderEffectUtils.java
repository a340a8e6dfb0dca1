/*
 * Sets the given RenderEffect on a RenderNode; both classes need Android API 31 or later.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;

public final class RenderEffectUtils {
    public static void applyRenderEffect(RenderNode node, RenderEffect renderEffect) {
        node.setRenderEffect(renderEffect);
    }
}
