/*
 * On each animator frame, asks the drawable to redraw itself. It does so only while the shared
 * AnimatorState is active with a nonzero repeat count and the drawable is visible.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.WrappedDrawable;

/**
 * Обновлять кадр в drawable, если анимация активна
 */
public final class DrawableAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final WrappedDrawable drawable;
    public final AnimatorState state;


    public DrawableAnimatorUpdater(WrappedDrawable drawable, AnimatorState state) {
        this.drawable = drawable;
        this.state = state;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        AnimatorState animatorstate = state;
        if (animatorstate.isActive(true) && animatorstate.repeatCount != 0) {
            // The wrapped drawable must be a Drawable at run time, or this cast throws
            // ClassCastException.
            Drawable drawable1 = (Drawable) drawable;
            if (drawable1.isVisible()) {
                drawable1.invalidateSelf();
            }
        }
    }
}
