/*
 * Declares the sizes, offsets, margins, scale factor and drag, fling and settle decisions that a
 * CoordinatorLayout child behavior asks for, leaving every answer to a subclass.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * No state is held here, so callers see only what the concrete subclass computes.
 */
public abstract class CoordinatorBehaviorBridge {
    public abstract boolean canScrollChild(View view);

    public abstract <V extends View> int getChildHeight(V v);

    public abstract int getCollapsedSize();

    public abstract int getEndMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getHalfExpandedRatio();

    public abstract int getMaxOffset();

    public abstract int getMinOffset();

    public abstract int getParentHeight(CoordinatorLayout coordinatorLayout);

    public abstract int getPeekHeight();

    public abstract float getScaleFactor(int i);

    public abstract int getStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract boolean isDragAllowed(float f, float f2);

    public abstract boolean isFlinging(float f);

    public abstract void setMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2);

    public abstract void setStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i);

    public abstract boolean shouldSettle(View view, float f);
}
