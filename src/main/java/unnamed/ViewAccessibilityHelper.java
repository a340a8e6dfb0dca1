/*
 * A shared singleton whose single method passes a view to ViewApiHelper.apply; it keeps no state.
 */
package unnamed;

import android.view.View;

public final class ViewAccessibilityHelper
{
    public static final ViewAccessibilityHelper INSTANCE;
    
    static {
        INSTANCE = new ViewAccessibilityHelper();
    }
    
    public final void applyAccessibility(final View view) {
        ViewApiHelper.apply(view);
    }
}
