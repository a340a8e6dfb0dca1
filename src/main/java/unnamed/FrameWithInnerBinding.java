/*
 * Pairs a FrameLayout root with an InnerFrameBinding. getRoot exposes only the frame, and the
 * inner binding is reached through its field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameWithInnerBinding implements RootHolder {
    public final FrameLayout root;
    public final InnerFrameBinding innerBinding;

    public FrameWithInnerBinding(FrameLayout root, InnerFrameBinding innerBinding) {
        this.root = root;
        this.innerBinding = innerBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
