/*
 * A LinearLayoutManager whose E0 override creates a ScrollSpeedScroller for the RecyclerView's
 * context, stores the given int in the scroller's field a, and passes the scroller to F0.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public final void E0(RecyclerView recyclerView, int i) {
        ScrollSpeedScroller scrollSpeedScroller = new ScrollSpeedScroller(recyclerView.getContext());
        scrollSpeedScroller.a = i;
        F0(scrollSpeedScroller);
    }

    public SmoothScrollLayoutManager(int i) {
        super(i);
    }
}
