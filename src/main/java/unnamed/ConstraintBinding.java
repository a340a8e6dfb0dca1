/*
 * A view binding whose only member is the root ConstraintLayout, returned as-is by getRoot.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintBinding implements ViewBindingRoot {
    public final ConstraintLayout rootView;

    public ConstraintBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
