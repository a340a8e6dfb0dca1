/*
 * Static helper that sets a RenderNode's Y pivot; RenderNode is public API only from Android Q,
 * hence the target annotation.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.RenderNode;
import android.os.Build;

import androidx.annotation.NonNull;

@TargetApi(Build.VERSION_CODES.Q)
public final class RenderNodeHelper {

    public static void applyPivotY(@NonNull RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }
}
