/*
 * Pairs a NestedScrollView with a TextView from one inflated layout. The scroll view is reported
 * as the root through RootHolder.getRoot, so whoever attaches the layout receives the scroll view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class ScrollableTextBinding implements RootHolder {
    public final NestedScrollView scrollView;
    public final TextView textView;

    public ScrollableTextBinding(NestedScrollView scrollView, TextView textView) {
        this.scrollView = scrollView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return scrollView;
    }
}
