/*
 * Animator update listener that applies each animated value to a RotateLoading view as the same
 * scale on both axes.
 */
package unnamed;

import android.animation.ValueAnimator;

import ru.syredex.android.common.ui.widget.RotateLoading;

public final class RotateLoadingScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final RotateLoading this$0;

    public RotateLoadingScaleListener(RotateLoading rotateLoading) {
        this.this$0 = rotateLoading;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must produce Float values, or the cast fails. A value of 0.5 halves the
        // view's drawn width and height.
        float scale = ((Float) animatedValue).floatValue();
        this.this$0.setScaleY(scale);
        this.this$0.setScaleX(scale);
    }
}
