/*
 * Resets a RenderNode's rotation around the Z axis to zero degrees.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeResetter {
  public static void resetRotation(RenderNode renderNode) {
    renderNode.setRotationZ(0.0F);
  }
}
