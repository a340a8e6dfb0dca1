package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public SpacingItemDecoration() {
            this(R.dimen.common_155x);
        }

        /**
         * Stores a dimension resource ID, which is converted to pixels on each getItemOffsets call.
         */
        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        /** The decompiled call form with a trailing marker argument; the marker is not used. */
        public SpacingItemDecoration(int spacing, Object marker) {
            this(spacing);
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Null-checks the arguments; parent is not checked.
            outRect.getClass();
            view.getClass();
            state.getClass();
            // Left spacing is added only for the first item, and right spacing only for the last
            // one. When both hold, both sides get it.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = view.getResources().getDimensionPixelSize(this.spacing);
            }

            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.right = view.getResources().getDimensionPixelSize(this.spacing);
            }
        }
    }
