/*
 * Acts as an animator listener that makes the view visible when an animation starts, but only if
 * the target alpha is exactly 1.0, as in a fade-in. Any other target leaves visibility unchanged,
 * and the end, cancel and repeat callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final float targetAlpha;
    public final View view;

    public VisibilityAnimatorListener(final View view, final float targetAlpha) {
        this.targetAlpha = targetAlpha;
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(final Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(final Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(final Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(final Animator animator) {
        // Exact float equality is used, so a target of 0.99f does not count as a fade-in and the
        // view stays as it was.
        if (this.targetAlpha == 1.0f) {
            this.view.setVisibility(0);
        }
    }
}
