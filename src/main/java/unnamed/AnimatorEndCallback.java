/*
 * Adapts a Kotlin no-argument function into an Animator listener that runs it when an animation
 * ends; start, repeat and cancel events are ignored.
 */
package unnamed;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

public final class AnimatorEndCallback implements Animator.AnimatorListener {
    public final Function0 onEnd;

    public AnimatorEndCallback(Function0 function0) {
        this.onEnd = function0;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // onEnd is a public field that may hold null, and in that case the end event does nothing.
        Function0 function0 = this.onEnd;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
