/*
 * Gesture listener that turns flings into focus moves on a host controller. It consumes down,
 * scroll and tap events by returning true. On a fling it does nothing while the controller is
 * disabled; in swipe state 1 only a mostly horizontal fling moves focus, and in state 2 only a
 * mostly vertical one.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.Unit;

public final class FlingGestureListener implements GestureDetector.OnGestureListener {
    public final GestureController $host;

    public FlingGestureListener(GestureController host) {
        this.$host = host;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        // GestureDetector needs true from onDown to keep reporting the rest of the gesture,
        // including onFling.
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        GestureController gestureController = this.$host;
        FocusHost focusHost = gestureController.focusHost;
        if (!gestureController.disabled) {
            int i = gestureController.swipeState;
            if (i == 1) {
                if (Math.abs(f) > Math.abs(f2)) {
                    // Example: velocities (-900, 200) are mostly horizontal and negative, so
                    // moveFocus(2) is called.
                    focusHost.this$0.getFocusOwner().moveFocus(f > 0.0f ? 1 : 2);
                    Unit unit = Unit.INSTANCE;
                }
            } else if (i == 2 && Math.abs(f2) > Math.abs(f)) {
                focusHost.this$0.getFocusOwner().moveFocus(f2 > 0.0f ? 1 : 2);
                Unit unit = Unit.INSTANCE;
            }
        }
        return true;
    }
}
