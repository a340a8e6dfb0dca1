/*
 * Relays an animator's start and end to every listener of the owning transition, calling
 * onTransitionStart or onTransitionEnd on each as a TransitionCallback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import android.transition.Transition;

public final class TransitionAnimatorListener extends AnimatorListenerAdapter {

    public final Transition owner;

    public TransitionAnimatorListener(Transition transition) {
        this.owner = transition;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Transition transition = this.owner;
        // The listener list is copied first, so a listener that adds or removes listeners during
        // its callback changes neither this loop nor its count.
        ArrayList listeners = new ArrayList(transition.listeners);
        int count = listeners.size();
        for (int i = 0; i < count; i++) {
            ((TransitionCallback) listeners.get(i)).onTransitionEnd(transition);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Transition transition = this.owner;
        // Same snapshot as at the end: a listener added by a start callback is not called for this
        // start.
        ArrayList listeners = new ArrayList(transition.listeners);
        int count = listeners.size();
        for (int i = 0; i < count; i++) {
            ((TransitionCallback) listeners.get(i)).onTransitionStart(transition);
        }
    }
}
