/*
 * Marks the view as important for content capture, using the YES flag (1).
 */
package unnamed;

import android.view.View;

public final class ContentCaptureHelper2 {

    public static void setImportant(View view) {
        view.setImportantForContentCapture(1);
    }
}
