/*
 * Builds an ofFloat animator from alpha to finalAlpha with an accelerate-decelerate curve and the
 * given duration. It hooks three listeners to visibilityView, two of them also given finalAlpha.
 * The animator is returned unstarted, so the caller must start it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class AnimatorFactory2 {
    public static final ValueAnimator createAnimator(float alpha, float finalAlpha, View visibilityView, long duration) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(alpha, finalAlpha);
        ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        ofFloat.setDuration(duration);
        ofFloat.addListener(new VisibilityAnimatorListener(visibilityView, finalAlpha));
        ofFloat.addListener(new AnimatorEndListener(visibilityView, finalAlpha));
        ofFloat.addUpdateListener(new AlphaUpdateListener(visibilityView));
        return ofFloat;
    }
}
