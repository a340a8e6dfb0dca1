/*
 * Fades a view by copying each animation frame's value into the view's alpha; register it on a
 * ValueAnimator that produces Float values.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public AlphaUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        valueAnimator.getClass();
        Object animatedValue = valueAnimator.getAnimatedValue();
        animatedValue.getClass();
        // A non-Float animated value fails this cast with ClassCastException.
        float alpha = (Float) animatedValue;
        this.view.setAlpha(alpha);
    }
}
