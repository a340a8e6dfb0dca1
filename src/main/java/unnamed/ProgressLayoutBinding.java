package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Binding whose root is the frame layout itself, holding the progress bar inside it.
 */
public final class ProgressLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ProgressBar progressBar;

    public ProgressLayoutBinding(FrameLayout frameLayout, ProgressBar progressBar) {
        this.rootView = frameLayout;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
