/*
 * Slides a view out to the left by the sum of its measured width and left margin, using a negative
 * X translation.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class LeftAnchorAnimator extends ViewAnimationHelper {
    @Override // unnamed.ViewAnimationHelper
    public final <V extends View> int computeMargin(V v, ViewGroup.MarginLayoutParams marginLayoutParams) {
        // Example: a measured width of 200 plus leftMargin 16 gives 216, which createAnimator
        // turns into translationX(-216).
        return v.getMeasuredWidth() + marginLayoutParams.leftMargin;
    }

    @Override // unnamed.ViewAnimationHelper
    public final int getDirection() {
        return 2;
    }

    @Override // unnamed.ViewAnimationHelper
    public final <V extends View> ViewPropertyAnimator createAnimator(V v, int i) {
        // Negating moves the view left by the full distance.
        return v.animate().translationX(-i);
    }
}
