/*
 * View binding for a screen whose ConstraintLayout root holds a RecyclerView; getRoot returns that
 * layout so it can be attached as the screen's content.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding implements kmc {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public ListScreenBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
