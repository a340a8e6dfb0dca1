/*
 * Ties a coroutine Job to a view's lifetime: when the view leaves its window, the job is
 * cancelled.
 */
package unnamed;

import android.view.View;

public final class DetachListener implements View.OnAttachStateChangeListener {
    public final kotlinx.coroutines.Job callback;

    public DetachListener(kotlinx.coroutines.Job cancelHandle) {
        this.callback = cancelHandle;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Unregistering first means this listener fires at most once per registration.
        view.removeOnAttachStateChangeListener(this);
        this.callback.cancel(null);
    }
}
