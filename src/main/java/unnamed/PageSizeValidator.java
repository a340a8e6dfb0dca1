/*
 * For a given view, raises a state error unless both width and height of its layout params are -1
 * (match_parent), because ViewPager2 pages must fill the pager.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class PageSizeValidator implements RecyclerView.q {

    @Override
    public final void a(View view) {
        ViewGroup.LayoutParams layoutParams = ((RecyclerView.p) view.getLayoutParams());
        if (layoutParams.width != -1 || layoutParams.height != -1) {
            StateErrors.raise("Pages must fill the whole ViewPager2 (use match_parent)");
        }
    }
}
