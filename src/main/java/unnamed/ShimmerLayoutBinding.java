/*
 * View binding for a shimmer placeholder layout. bind checks the root for four image views and a
 * ShimmerFrameLayout, but keeps only the root and the shimmer view. getRoot returns that root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class ShimmerLayoutBinding implements RootHolder {

    public final FrameLayout rootView;

    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerLayoutBinding(FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = frameLayout;
        this.shimmerLayout = shimmerFrameLayout;
    }

    public static ShimmerLayoutBinding bind(View view) {
        // i tracks the id being looked up, so a failure reports the first missing child by its
        // resource name.
        int i = R.id.iv1;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv1)) != null) {
            i = R.id.iv2;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv2)) != null) {
                i = R.id.iv3;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv3)) != null) {
                    i = R.id.iv4;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv4)) != null) {
                        i = R.id.shimmer_layout;
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_layout);
                        if (shimmerFrameLayout != null) {
                            // The root is cast to FrameLayout without a check, so a root of
                            // another type throws ClassCastException.
                            return new ShimmerLayoutBinding((FrameLayout) view, shimmerFrameLayout);
                        }
                    }
                }
            }
        }
        // If Logger3.fail returns, bind yields null, and callers must handle a null binding.
        Logger3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override // unnamed.RootHolder
    public final View getRoot() {
        return this.rootView;
    }
}
