/*
 * Hides the binding's animated view with visibility 8 (View.GONE) when the animation ends; the
 * other three callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public final ViewHolderHost owner;

    public HideOnAnimationEndListener(final ViewHolderHost owner) {
        this.owner = owner;
    }

    /**
     * A cancelled animation still ends hidden, because Animator.cancel also calls onAnimationEnd.
     */
    @Override
    public final void onAnimationCancel(final Animator animator) {
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        ((ScreenBinding) this.owner.getBinding()).animatedView.setVisibility(8);
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }
}
