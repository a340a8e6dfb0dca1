/*
 * Copies a predictive back gesture event's progress, touch point, swipe edge and frame time into a
 * new NavigationEvent.
 */
package unnamed;

import android.os.Build;
import android.window.BackEvent;

public final class BackEventMapper {
    /**
     * Converts the given [BackEvent] to a [NavigationEvent] object.
     * @see BackEvent
     */
    public static final NavigationEvent fromBackEvent (
            final BackEvent backEvent
    ) {
        float touchX, touchY, progress;
        int swipeEdge;
        long frameTimeMillis;

        progress = backEvent.getProgress();
        touchX = backEvent.getTouchX();
        touchY = backEvent.getTouchY();
        swipeEdge = backEvent.getSwipeEdge();
        // The frame time is read only on API level 36 and above, where BackEvent provides it. On
        // older platforms the event carries 0.
        frameTimeMillis = 0;
        if (Build.VERSION.SDK_INT >= 36) {
            frameTimeMillis = backEvent.getFrameTimeMillis();
        }

        return new NavigationEvent(progress, touchX, touchY, swipeEdge, frameTimeMillis);
    }
}
