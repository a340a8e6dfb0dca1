/*
 * Forwards two ViewPager2 page-change callbacks to a PageListener; each calls onPageChanged(false)
 * and ignores its int argument.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final PagerHost.PageListener listener;

    public ViewPagerPageListener(PagerHost.PageListener pageListener) {
        this.listener = pageListener;
    }

    @Override
    public final void a(int i) {
        this.listener.onPageChanged(false);
    }

    @Override
    public final void c(int i) {
        this.listener.onPageChanged(false);
    }
}
