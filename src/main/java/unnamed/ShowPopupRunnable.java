/*
 * Shows a popup across the top of the screen and reveals its content. The content fades in when
 * animation is requested and the anchor view has been laid out; otherwise it becomes fully visible
 * at once. The running animation is kept in the holder's animator field, so a later show can
 * cancel it, and onEnd clears it.
 */
package unnamed;

import android.widget.ViewAnimator;

public final class ShowPopupRunnable implements Runnable {
    public final PopupWindowHolder host;

    public ShowPopupRunnable(PopupWindowHolder popupWindowHolder) {
        this.host = popupWindowHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PopupWindowHolder popupWindowHolder = this.host;
        // 55 = Gravity.TOP | Gravity.FILL_HORIZONTAL
        popupWindowHolder.popupWindow.showAtLocation(popupWindowHolder.contentView, 55, 0, 0);
        ViewAnimator viewAnimator = popupWindowHolder.animator;
        if (viewAnimator != null) {
            // Stops an earlier fade so it no longer changes alpha under the new one.
            viewAnimator.cancel();
        }
        if (popupWindowHolder.shouldAnimate && popupWindowHolder.anchorView != null && popupWindowHolder.anchorView.isLaidOut()) {
            // Start from transparent; visibility is left unchanged until onStart sets it to
            // VISIBLE (0).
            popupWindowHolder.contentView.setAlpha(0.0f);
            ViewAnimator animator = ViewAnimators.animate(popupWindowHolder.contentView);
            animator.alpha(1.0f);
            popupWindowHolder.animator = animator;
            animator.setListener(new AnimationCallbacks() {
                @Override
                public final void onEnd() {
                    PopupWindowHolder popupWindowHolder = ShowPopupRunnable.this.host;
                    // Pins alpha at 1 and drops the listener and the reference, so the holder no
                    // longer points at a finished animation.
                    popupWindowHolder.contentView.setAlpha(1.0f);
                    popupWindowHolder.animator.setListener(null);
                    popupWindowHolder.animator = null;
                }

                @Override
                public final void onStart() {
                    ShowPopupRunnable.this.host.contentView.setVisibility(0);
                }
            });
            return;
        }
        // Without a fade, both steps are needed, because a cancelled earlier fade may have left
        // alpha below 1.
        popupWindowHolder.contentView.setAlpha(1.0f);
        popupWindowHolder.contentView.setVisibility(0);
    }
}
