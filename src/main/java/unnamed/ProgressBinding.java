/*
 * Pairs a FrameLayout root with its nested progress content binding and exposes the root as the
 * binding's view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class ProgressBinding implements RootHolder {
    public final FrameLayout root;
    public final ProgressContentBinding binding;

    public ProgressBinding(FrameLayout root, ProgressContentBinding binding) {
        this.root = root;
        this.binding = binding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
