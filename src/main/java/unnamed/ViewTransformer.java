/*
 * Abstract base for view transformations. Subclasses apply offsets and clipping to a view, compute
 * and interpolate bounds rectangles, and report their type, start and end states, flags and
 * duration.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public abstract class ViewTransformer {

    public abstract void applyToView(View view, int x, int y);

    public abstract void applyClip(View view, Rect rect, float x, float y);

    public abstract void interpolate(RectF left, RectF top, RectF right);

    public abstract RectF computeBounds(float x, float width, float y, float height);

    /**
     * Set once by the constructor and fixed for the transformer's lifetime.
     */
    public final int mode;

    public abstract void interpolateBounds(RectF startBounds, RectF endBounds, RectF resultBounds);

    public abstract int getType();

    public abstract int getEndState();

    public abstract int getStartState();

    public abstract int getFlags();

    public abstract int getDuration();

    public ViewTransformer(int mode) {
        this.mode = mode;
    }
}
