/*
 * Returns a view's ContentCaptureSession (API 29 and up), which the platform may return as null.
 */
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureHelper {
    public static ContentCaptureSession contentSession(View view) {
        return view.getContentCaptureSession();
    }
}
