/*
 * Keeps a view redrawing during an animation by invalidating it on every frame update.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class InvalidatingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedView view;

    public InvalidatingUpdateListener(AnimatedView animatedView) {
        this.view = animatedView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AnimatedView animatedView = this.view;
        valueAnimator.getClass();
        // invalidate only schedules a redraw, so the view's drawing code must read the animator's
        // current state itself.
        animatedView.invalidate();
    }
}
