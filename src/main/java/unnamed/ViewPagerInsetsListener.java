/*
 * Window insets listener for a ViewPager. The pager first handles the insets itself, then the
 * remaining insets are handed to every page. What goes back up is, side by side, the smallest
 * inset any page left unconsumed, so an inset one page consumes counts as consumed for the whole
 * pager.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ViewPagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager viewPager;
    public final Rect insets;

    public ViewPagerInsetsListener(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.insets = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The pager handles the insets first, and its result is what every page receives.
        WindowInsetsCompat dispatched = ViewAnimators.onApplyWindowInsets(v, insets);
        // If the pager consumed the insets, the pages get nothing and the consumed insets go
        // straight back.
        if (dispatched.impl.isConsumed()) {
            return dispatched;
        }
        int left = dispatched.getSystemWindowInsetLeft();
        Rect rect = this.insets;
        // Starts from the pager's remaining insets, so each side can only shrink as pages are
        // visited.
        rect.left = left;
        rect.top = dispatched.getSystemWindowInsetTop();
        rect.right = dispatched.getSystemWindowInsetRight();
        rect.bottom = dispatched.getSystemWindowInsetBottom();
        ViewGroup vg = this.viewPager;
        int childCount = vg.getChildCount();

        // Keep only the insets that every page consumed.
        for (int i = 0; i < childCount; i++) {
            // Every page receives the same insets rather than what the previous page left, because
            // pages sit side by side, not nested.
            WindowInsetsCompat applied = ViewAnimators.dispatchApplyWindowInsets(vg.getChildAt(i), dispatched);
            rect.left = Math.min(applied.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(applied.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(applied.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(applied.getSystemWindowInsetBottom(), rect.bottom);
        }

        // For example, with top 48 from the pager, one page returning top 0 and another returning
        // top 48, rect.top is 0 and the returned insets carry top 0.
        return dispatched.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
