/*
 * Keeps the object handed to the constructor in a final field, plus a public rectangle field that
 * stays null until other code assigns it.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;

public final class CameraFocusController extends BaseController {
    public Rect mTapToFocusResetRect = null;
    public final androidx.camera.view.b mPreviewView;

    static {
        new PointF(2.0f, 2.0f);
    }

    public CameraFocusController(androidx.camera.view.b previewView) {
        this.mPreviewView = previewView;
    }
}
