/*
 * CoordinatorLayout behavior that keeps an offset on its view across layouts. After each normal
 * layout, it records the view's laid-out position in an OffsetHelper and reapplies the offsets,
 * then applies any pending top offset once.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public OffsetHelper offsetHelper;
    // Offset requested before the helper exists; applied on the next layout.
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public int getOffsetValue() {
        return getOffset();
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, V v, int i) {
        coordinatorLayout.onLayoutChild(v, i);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, V v, int i) {
        layoutChild(coordinatorLayout, v, i);
        // The helper is created on the first layout, so getOffset returns 0 until then.
        if (this.offsetHelper == null) {
            this.offsetHelper = new OffsetHelper(v);
        }
        OffsetHelper helper = this.offsetHelper;
        View view = helper.view;
        // The new laid-out position is stored before applyOffsets, so the offsets are reapplied
        // from it.
        helper.layoutTop = view.getTop();
        helper.layoutLeft = view.getLeft();
        this.offsetHelper.applyOffsets();
        int i2 = this.pendingOffset;
        if (i2 == 0) {
            return true;
        }
        this.offsetHelper.setTopOffset(i2);
        // The pending offset is reset so it is used only once; a value of 0 means nothing is
        // pending.
        this.pendingOffset = 0;
        return true;
    }

    public final int getOffset() {
        OffsetHelper helper = this.offsetHelper;
        return helper != null ? helper.topOffset : 0;
    }
}
