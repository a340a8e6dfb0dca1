/*
 * View binding that holds a root FrameLayout together with the ResultItemBinding for its content.
 * getRoot returns the frame itself, not the root of the inner binding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {

    public final FrameLayout rootLayout;
    public final ResultItemBinding contentBinding;

    public FrameBinding(FrameLayout rootLayout, ResultItemBinding contentBinding) {
        this.rootLayout = rootLayout;
        this.contentBinding = contentBinding;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
