/*
 * View binding that pairs a ConstraintLayout with a Toolbar. getRoot returns the layout as the
 * root view that RootHolder callers receive.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarBinding2 implements RootHolder {
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;

    public ToolbarBinding2(ConstraintLayout constraintLayout, Toolbar toolbar) {
        this.rootLayout = constraintLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
