/*
 * Flags the owner's controller as animating as soon as an attached animation starts; the other
 * animator callbacks keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStartListener extends AnimatorListenerAdapter {
    public final AnimatedOwner owner;

    public AnimationStartListener(AnimatedOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.owner.controller.setAnimating(true);
    }
}
