/*
 * Fades an image's content view out when a request succeeds. It animates alpha from its current
 * value to zero over 160 ms with an accelerate-decelerate curve. The animator is stored on the
 * host, so a later fade cancels the earlier one. Cancellation does nothing, and a failed request
 * only prints its stack trace.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class FadeOutListener implements ImageRequest2.ImageRequestListener {
    public final ViewHolderHost presenter;

    public FadeOutListener(ViewHolderHost viewHolderHost) {
        this.presenter = viewHolderHost;
    }

    @Override // unnamed.ImageRequest2.ImageRequestListener
    public final void fadeOutContent(SuccessResult successResult) {
        ViewHolderHost viewHolderHost = this.presenter;
        // Starting from the current alpha lets a partly faded view continue smoothly, for example
        // from 0.4 down to 0, without a jump.
        float alpha = ((ContentBinding) viewHolderHost.getBinding()).contentView.getAlpha();
        Animator animator = viewHolderHost.fadeAnimator;
        if (animator != null) {
            // Cancelling the running animator stops two animations from updating the same alpha at
            // once.
            animator.cancel();
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(alpha, 0.0f);
        ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        ofFloat.setDuration(160L);
        ofFloat.addListener(new FadeAnimationListener());
        // On end, the host hides the content through this listener, while the update listener
        // applies each alpha frame.
        ofFloat.addListener(new HideOnAnimationEndListener(viewHolderHost));
        ofFloat.addUpdateListener(new AlphaUpdateListener(viewHolderHost));
        ofFloat.start();
        // Kept on the host so the next fade can cancel this animator.
        viewHolderHost.fadeAnimator = ofFloat;
    }

    @Override // unnamed.ImageRequest2.ImageRequestListener
    public final void onCancel() {
    }

    @Override // unnamed.ImageRequest2.ImageRequestListener
    public final void onFadeError(ErrorResult errorResult) {
        errorResult.throwable.printStackTrace();
    }
}
