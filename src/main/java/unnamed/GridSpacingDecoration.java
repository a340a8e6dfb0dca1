/*
 * Item decoration for a grid whose layout manager must be a GridLayoutManager. Only items whose
 * adapter position is in positions get offsets, which spread spacing across columns counted from
 * the first listed position and add a full spacing below.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final List<Integer> positions;
    public final int spacing;

    /**
     * Arguments come as spacing then positions, and positions must be non-null.
     */
    public GridSpacingDecoration(int i, List<Integer> list) {
        list.getClass();
        this.positions = list;
        this.spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.getClass();
        view.getClass();
        state.getClass();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        layoutManager.getClass();
        int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        // Holds -1 (NO_POSITION) when the view has no adapter position.
        Integer position = Integer.valueOf(recyclerView.getChildAdapterPosition(view));
        List<Integer> list = this.positions;
        if (list.contains(position)) {
            int firstPosition = ((Number) (list.size() > 0 ? list.get(0) : 0)).intValue();
            int adapterPosition = recyclerView.getChildAdapterPosition(view);
            int space = this.spacing;
            // 1-based column of the item counted from the first listed position
            int column = ((adapterPosition - firstPosition) % spanCount) + 1;
            // With spanCount 3, spacing 30, first listed position 4 and adapter position 8, column
            // is 2, so left is 30 - 30/3 = 20 and right is 60/3 = 20.
            rect.left = space - ((column - 1) * space) / spanCount;
            rect.right = (space * (column + 0)) / spanCount;
            rect.bottom = space;
        }
    }
}
