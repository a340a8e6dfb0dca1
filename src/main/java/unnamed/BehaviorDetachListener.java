/*
 * When the watched view detaches from its window, this listener unregisters the
 * TouchExplorationListener that the behavior holds from the behavior's AccessibilityManager and
 * then clears the behavior's field. Attaching does nothing.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class BehaviorDetachListener implements View.OnAttachStateChangeListener {
    public final HideViewOnScrollBehavior behavior;

    public BehaviorDetachListener(HideViewOnScrollBehavior hideViewOnScrollBehavior) {
        this.behavior = hideViewOnScrollBehavior;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        HideViewOnScrollBehavior behavior = this.behavior;
        TouchExplorationListener listener = behavior.c;
        // Removal happens only when both the listener and the manager are present.
        if (listener != null) {
            AccessibilityManager accessibilityManager = behavior.b;
            if (accessibilityManager != null) {
                accessibilityManager.removeTouchExplorationStateChangeListener(listener);
                // The field is cleared only after a successful removal; if the manager is null,
                // the listener stays set on the behavior.
                behavior.c = null;
            }
        }
    }
}
