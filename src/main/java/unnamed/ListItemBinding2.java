package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for a list item with a ConstraintLayout root and one label TextView.
 */
public final class ListItemBinding2 implements RootHolder {

    public final ConstraintLayout root;
    public final TextView label;

    public ListItemBinding2(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.label = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
