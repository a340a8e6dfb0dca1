/*
 * Forwards Android animator start, end and cancel events to an AnimationStateListener by calling
 * its onStart, onEnd or onCancel with no arguments.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCallbacks extends AnimatorListenerAdapter {
    public final AnimationStateListener callbacks;

    /**
     * The view argument is not kept, so each event reaches only the listener.
     */
    public AnimatorCallbacks(AnimationStateListener listener, View view) {
        this.callbacks = listener;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.callbacks.onCancel();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.callbacks.onEnd();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.callbacks.onStart();
    }
}
