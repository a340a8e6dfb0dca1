/*
 * Maps app bar collapse offsets onto two flags of the owning ScrollTranslator.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public AppBarOffsetListener(ScrollTranslator scrollTranslator) {
        this.owner = scrollTranslator;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean atTop;
        if (verticalOffset >= 0) {
            atTop = true;
        } else {
            atTop = false;
        }
        boolean atBottom;
        // Offsets run from 0 when fully expanded down to minus the total scroll range, so with a
        // range of 200 an offset of -200 sums to 0 and counts as fully collapsed.
        if (appBarLayout.getTotalScrollRange() + verticalOffset <= 0) {
            atBottom = true;
        } else {
            atBottom = false;
        }
        ScrollTranslator translator = (ScrollTranslator) this.owner;
        translator.canScrollDown = atTop;
        translator.enabled = atBottom;
    }

    public final ScrollOwner owner;
}
