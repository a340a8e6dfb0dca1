/*
 * Plain RecyclerView holder that only wraps a view, with no binding logic of its own.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
