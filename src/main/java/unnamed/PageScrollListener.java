/*
 * Pager callback that re-renders the fragment's state when the reported state is 0 and ignores
 * every other state.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageScrollListener extends ViewPager2.e {
    public final AddTaxDocsFragment fragment;

    public PageScrollListener(AddTaxDocsFragment addTaxDocsFragment) {
        this.fragment = addTaxDocsFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.e
    public final void a(int state) {
        if (state != 0) {
            return;
        }
        this.fragment.renderState();
    }
}
