/*
 * Wraps a given FrameLayout as a ViewBinding whose root is that same layout, with no inflation or
 * view lookup of its own.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutViewBinding implements ViewBinding {
    public final FrameLayout rootView;

    public FrameLayoutViewBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
