/*
 * Creates a new Android RenderNode named "OffscreenLayer.shadow" on each call.
 */
package unnamed;

import android.graphics.RenderNode;

public final class ShadowLayerFactory {
   public static RenderNode createShadowNode() {
      return new RenderNode("OffscreenLayer.shadow");
   }
}
