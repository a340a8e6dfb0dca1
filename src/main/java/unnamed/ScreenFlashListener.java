/*
 * Animator listener that logs and then runs the flash end action when an animation ends; start,
 * repeat and cancel do nothing.
 */
package unnamed;

import android.animation.Animator;

public final class ScreenFlashListener implements Animator.AnimatorListener {
    public final FlashEndAction callback;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public ScreenFlashListener(FlashEndAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A cancelled Animator still calls onAnimationEnd after onAnimationCancel, so the action
        // runs on cancellation too.
        CameraLog.debug("ScreenFlashView", "");
        this.callback.run();
    }
}
