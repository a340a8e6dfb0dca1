/*
 * View binding holder that pairs a FrameLayout root with a nested ContentLayoutBinding; the
 * constructor only stores both, and getRoot returns the frame.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameBinding3 implements RootHolder {

    public final FrameLayout rootView;

    public final ContentLayoutBinding contentBinding;

    public FrameBinding3(FrameLayout frameLayout, ContentLayoutBinding contentBinding) {
        super();
        this.rootView = frameLayout;
        this.contentBinding = contentBinding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
