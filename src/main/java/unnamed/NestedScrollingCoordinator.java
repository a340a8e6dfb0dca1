/*
 * Nested scrolling parent contract in which every callback takes an int type argument besides the
 * usual views, axes and deltas; onNestedPreScroll reports what it used through the consumed array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollingCoordinator extends NestedScrollingBase {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
