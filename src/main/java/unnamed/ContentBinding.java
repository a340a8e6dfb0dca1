/*
 * View binding that holds a ConstraintLayout root and a title TextView; getRoot hands back that
 * root to meet the RootHolder contract.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentBinding implements RootHolder {
    public final ConstraintLayout root;
    public final TextView titleView;

    public ContentBinding(ConstraintLayout root, TextView titleView) {
        this.root = root;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
