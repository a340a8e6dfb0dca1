/*
 * Runs a deferred hover exit for a CustomTextView. It clears the view's pending flag, then sends
 * the stored motion event only if its masked action is 10, MotionEvent.ACTION_HOVER_EXIT; any
 * other action is reported as an illegal state.
 */
package unnamed;

import android.view.MotionEvent;

public final class HoverExitRunnable implements Runnable {
    public final CustomTextView view;

    public HoverExitRunnable(CustomTextView customTextView) {
        this.view = customTextView;
    }

    @Override
    public final void run() {
        CustomTextView customTextView = this.view;
        customTextView.hoverExitPending = false;
        MotionEvent motionEvent = customTextView.lastMotionEvent;
        motionEvent.getClass();
        if (motionEvent.getActionMasked() == 10) {
            customTextView.sendHoverExit(motionEvent);
        } else {
            InstallationsComponentFactory.throwIllegalState("The ACTION_HOVER_EXIT event was not cleared.");
        }
    }
}
