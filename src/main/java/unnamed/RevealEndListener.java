/*
 * When its animation ends, calls the delegate's p and then starts the delegate's r animator,
 * chaining that animator after the one that just finished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealEndListener extends AnimatorListenerAdapter {
    public final y63 delegate;

    public RevealEndListener(y63 endIconDelegate) {
        this.delegate = endIconDelegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        y63 endIconDelegate = this.delegate;
        endIconDelegate.p();
        endIconDelegate.r.start();
    }
}
