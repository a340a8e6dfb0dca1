/*
 * Holds touch points with the MotionEvent they came from; the list is stored as passed.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class TouchSequence {
    public final List<TouchPoint> items;
    public MotionEvent original;

    public TouchSequence(ArrayList items, MotionEvent original) {
        this.items = items;
        this.original = original;
    }
}
