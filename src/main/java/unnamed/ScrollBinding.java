/*
 * Binds a scroll view and a title text view, exposing the scroll view as the layout's root view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class ScrollBinding implements RootHolder {
    public final NestedScrollView scrollView;
    public final TextView titleView;

    public ScrollBinding(
            NestedScrollView scrollView,
            TextView titleView) {
        this.scrollView = scrollView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return scrollView;
    }

}
