/*
 * Checks recursively whether a view or any of its descendants has a layout transition that is
 * currently changing layout. It also holds one shared MATCH_PARENT layout params with zero
 * margins.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutTransitionUtil {
	
	/**
	 * A single mutable instance shared by every caller, so changing it affects all of them.
	 */
	public static final ViewGroup.MarginLayoutParams ZERO_MARGINS;
	
    static {
        ZERO_MARGINS = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ZERO_MARGINS.setMargins(0, 0, 0, 0);
    }
	
    /**
     * Depth-first search that stops at the first ViewGroup whose transition is changing; a plain
     * View returns false. For example, a transition running on a grandchild makes the root return
     * true.
     */
    public static boolean isLayoutChanging(View target) {
        if (target instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) target;
            LayoutTransition transaction = container.getLayoutTransition();
            
            if (transaction != null && transaction.isChangingLayout()) {
                return true;
            }
            
            int childCount = container.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                if (isLayoutChanging(container.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
