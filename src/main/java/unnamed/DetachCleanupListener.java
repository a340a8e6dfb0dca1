/*
 * Runs a callback when the watched view is detached from its window. It first unregisters itself,
 * so a later detach of the same view does not call it again.
 */
package unnamed;

import android.view.View;

public final class DetachCleanupListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final DetachCallback callback;

    public DetachCleanupListener(View view, DetachCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.view.removeOnAttachStateChangeListener(this);
        this.callback.onDetached();
    }
}
