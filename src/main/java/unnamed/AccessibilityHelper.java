/*
 * Copies a view's accessibility class name into a ViewStructure through one shared instance that
 * holds no state.
 */
package unnamed;

import android.view.View;
import android.view.ViewStructure;

public final class AccessibilityHelper {
    public static final AccessibilityHelper INSTANCE = new AccessibilityHelper();

    public final void fillStructure(ViewStructure viewStructure, View view) {
        viewStructure.setClassName(view.getAccessibilityClassName().toString());
    }
}
