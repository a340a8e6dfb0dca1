/*
 * Gives ld5 what it needs to move a view vertically: an offset of the view's measured height plus
 * its bottom margin, and a translationY animation.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class BottomMarginAnimator extends ld5 {
    @Override
    public final <V extends View> int a(V view, ViewGroup.MarginLayoutParams layoutParams) {
        // E.g. a measured height of 120 and a bottomMargin of 16 give 136.
        return view.getMeasuredHeight() + layoutParams.bottomMargin;
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public final <V extends View> ViewPropertyAnimator c(V view, int direction) {
        return view.animate().translationY(direction);
    }
}
