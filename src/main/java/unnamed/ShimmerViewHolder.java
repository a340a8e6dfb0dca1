/*
 * View binding for a layout that consists only of a ShimmerFrameLayout, so getRoot returns the
 * same layout given to the constructor.
 */
package unnamed;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBinding;

public final class ShimmerViewHolder implements ViewBinding {
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerViewHolder(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public final View getRoot() {
        return shimmerLayout;
    }
}
