/*
 * Contract for a drawable item: readiness, duration in nanoseconds, width, height and drawing onto
 * a Canvas.
 */
package unnamed;

import android.graphics.Canvas;

public interface Renderable {

    boolean isReady();

    long getDurationNanos();

    void draw(Canvas canvas);

    int getWidth();

    int getHeight();

}
