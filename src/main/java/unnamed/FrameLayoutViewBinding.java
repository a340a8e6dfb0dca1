package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * getRoot always returns the FrameLayout passed at construction.
 */
public final class FrameLayoutViewBinding implements kmc {
    public final FrameLayout rootView;

    public FrameLayoutViewBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
