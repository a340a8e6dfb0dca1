/*
 * Listener that updates the dropdown icon's accessibility importance when touch exploration
 * changes. It acts only when a text view is attached and its input type is 0.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener2 implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ExposedDropdownMenuEndIconDelegate delegate;

    public TouchExplorationListener2(ExposedDropdownMenuEndIconDelegate exposedDropdownMenuEndIconDelegate) {
        this.delegate = exposedDropdownMenuEndIconDelegate;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        ExposedDropdownMenuEndIconDelegate exposedDropdownMenuEndIconDelegate = this.delegate;
        TextView textView = exposedDropdownMenuEndIconDelegate.autoCompleteTextView;
        // Nothing happens while the text view is unset.
        if (textView != null) {
            // A view that takes typed input has a nonzero type and keeps its current importance.
            if (textView.getInputType() != 0) {
                return;
            }
            // Enabled exploration picks 2 and disabled picks 1.
            exposedDropdownMenuEndIconDelegate.iconView.setImportantForAccessibility(z ? 2 : 1);
        }
    }
}
