/*
 * Holds gesture state and callbacks and owns a GestureDetector whose listener receives this
 * controller, so detected gestures can read and update its fields; swipeState starts at 0.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class GestureController {
    public boolean active;
    public final GestureCallbacks callbacks;
    public int swipeState;
    public final GestureDetector gestureDetector;

    public GestureController(Context context, GestureCallbacks callbacks) {
        this.callbacks = callbacks;
        swipeState = 0;
        gestureDetector = new GestureDetector(context, new GestureListener(this));
    }
}
