/*
 * Sets horizontal gaps for list items from dimension resources, converted to whole pixels by
 * getDimensionPixelSize.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {
    public final Integer edgeSpacingRes;
    public final int spacingRes;

    public SpacingItemDecoration2(int i, Integer num) {
        this.spacingRes = i;
        this.edgeSpacingRes = num;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.getClass();
        view.getClass();
        state.getClass();
        // Offsets are chosen by the value RecyclerView.M gives for the view: above 0 gets a left
        // gap from spacingRes.
        if (RecyclerView.M(view) > 0) {
            rect.left = view.getResources().getDimensionPixelSize(this.spacingRes);
        }
        // With an edge resource, value 0 gets the edge size on the left and value
        // state.getItemCount() - 1 gets it on the right; with a count of 1, value 0 matches both.
        if (this.edgeSpacingRes != null) {
            if (RecyclerView.M(view) == 0) {
                rect.left = view.getResources().getDimensionPixelSize(this.edgeSpacingRes.intValue());
            }
            if (RecyclerView.M(view) == state.getItemCount() - 1) {
                rect.right = view.getResources().getDimensionPixelSize(this.edgeSpacingRes.intValue());
            }
        }
    }
}
