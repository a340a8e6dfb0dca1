/*
 * Static helper that sets clip-to-outline on a platform RenderNode.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeCompat {

	public static void applyClipToOutline(RenderNode renderNode, boolean clipToOutline) {
		renderNode.setClipToOutline(clipToOutline);
	}
}
