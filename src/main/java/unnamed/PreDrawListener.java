/*
 * Pre-draw hook that holds back drawing of the host view until the holder is ready. Once it is
 * ready with a pending draw, the listener unregisters itself and clears that pending draw.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final PreDrawHolder holder;
    public final HostView view;

    public PreDrawListener(PreDrawHolder holder, HostView view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        if (this.holder.ready && this.holder.pendingDraw != null) {
            this.view.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
            this.holder.pendingDraw = null;
        }

        // Returning false cancels the current draw pass.
        return this.holder.ready;
    }
}
