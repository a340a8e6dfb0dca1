/*
 * A LinearSmoothScroller that moves at 100 ms per inch: at 400 dpi each pixel takes 0.25 ms,
 * whatever the screen density.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ScrollSpeedScroller extends LinearSmoothScroller {
    public ScrollSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return (float) 100 / (float) displayMetrics.densityDpi;
    }
}
