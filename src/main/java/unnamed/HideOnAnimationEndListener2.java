/*
 * Animator listener that sets the owner's visibleState to false once an animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HideOnAnimationEndListener2 extends AnimatorListenerAdapter {
    public final AnimatedOwner owner;

    public HideOnAnimationEndListener2(AnimatedOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Animator calls onAnimationEnd after a cancel as well.
        this.owner.visibleState.set(false);
    }
}
