/*
 * Exposes a FrameLayout as the root view required by RootHolder, returning the same container on
 * every call.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameLayoutHolder implements RootHolder {
    public final FrameLayout container;

    @Override
    public final View getRoot() {
        return this.container;
    }

    public FrameLayoutHolder(FrameLayout container) {
        this.container = container;
    }
}
