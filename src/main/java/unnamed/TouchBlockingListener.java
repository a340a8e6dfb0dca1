/*
 * Consumes every touch event by returning true, so the view's own onTouchEvent never runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlockingListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
