package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The layout manager a SnappySmoothScroller asks for scroll vectors (a SnappyLinearLayoutManager).
 */
public final class ScrollVectorCallback {
    public final RecyclerView.LayoutManager layoutManager;

    public ScrollVectorCallback(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}
