package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public SpacingItemDecoration() {
            // Stores a dimension resource ID, which is converted to pixels on each getItemOffsets
            // call.
            this.spacing = R.dimen.common_155x;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Null-checks the arguments; parent is not checked.
            outRect.getClass();
            view.getClass();
            state.getClass();
            // Left spacing is added only when M(view) is 0, and right spacing only when it equals
            // state.b() minus one. When both hold, both sides get it.
            if (RecyclerView.M(view) == 0) {
                outRect.left = view.getResources().getDimensionPixelSize(this.spacing);
            }

            if (RecyclerView.M(view) == state.b() - 1) {
                outRect.right = view.getResources().getDimensionPixelSize(this.spacing);
            }
        }
    }
