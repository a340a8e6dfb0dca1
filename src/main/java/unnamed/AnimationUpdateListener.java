/*
 * Adapts a ValueAnimator to an AnimatorUpdateCallback: each animation frame calls the callback's
 * onUpdate with no arguments, so the animated value itself is not passed on.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatorUpdateCallback target;

    public AnimationUpdateListener(AnimatorUpdateCallback callback, View view) {
        this.target = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.target.onUpdate();
    }
}
