/*
 * Adds the held view at index 0 of the container as soon as the watched view is either attached to
 * or detached from a window, whichever event comes first.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class AddViewOnAttachListener implements View.OnAttachStateChangeListener {
    public final DeferredInsertion.InsertedView view;
    public final ViewGroup container;

    public AddViewOnAttachListener(ViewGroup container, DeferredInsertion.InsertedView view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        container.addView(view, 0);
        // Unregistering right away keeps a later attach or detach event from adding the same view
        // a second time.
        v.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        container.addView(view, 0);
        v.removeOnAttachStateChangeListener(this);
    }
}
