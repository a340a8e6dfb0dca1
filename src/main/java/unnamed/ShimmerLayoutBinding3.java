package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Keeps only the root frame and the shimmer view. The other children are checked for presence but
 * are not stored.
 */
public final class ShimmerLayoutBinding3 implements RootHolder {

    public final FrameLayout root;

    public final ShimmerFrameLayout shimmer;

    public ShimmerLayoutBinding3(FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout) {
        this.root = frameLayout;
        this.shimmer = shimmerFrameLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Checks the required children in a fixed order. At the first missing one, it logs that
     * child's resource name and returns null. A missing child never throws.
     */
    public static ShimmerLayoutBinding3 bind(View view) {
        int i = 2131361945;
        // Each lookup is cast to its expected type, so a child with this id but another type
        // throws ClassCastException instead of returning null.
        if (((Barrier) ViewBindings.findChildViewById(view, 2131361945)) == null) {
            Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            return null;
        }
        int i2 = 2131361947;
        if (((Barrier) ViewBindings.findChildViewById(view, 2131361947)) == null) {
            Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
            return null;
        }
        int i3 = 2131361952;
        if (((Barrier) ViewBindings.findChildViewById(view, 2131361952)) == null) {
            Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i3)));
            return null;
        } else if (((AppCompatButton) ViewBindings.findChildViewById(view, 2131361990)) == null) {
            Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361990)));
            return null;
        } else {
            int i4 = 2131362397;
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362397)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i4)));
                return null;
            }
            int i5 = 2131362413;
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362413)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i5)));
                return null;
            }
            int i6 = 2131362460;
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362460)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i6)));
                return null;
            }
            int i7 = 2131362463;
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362463)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i7)));
                return null;
            }
            int i8 = 2131362467;
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362467)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i8)));
                return null;
            }
            int i9 = 2131362546;
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362546)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i9)));
                return null;
            }
            int i10 = 2131362562;
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362562)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
                return null;
            }
            int i11 = 2131362931;
            // Only this lookup result is kept, because the shimmer is the one child the binding
            // exposes.
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131362931);
            if (shimmerFrameLayout == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i11)));
                return null;
            } else if (((TextView) ViewBindings.findChildViewById(view, 2131363321)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363321)));
                return null;
            } else if (((TextView) ViewBindings.findChildViewById(view, 2131363335)) != null) {
                // The root is cast to FrameLayout here, so a root of another type throws
                // ClassCastException even when every child is present.
                return new ShimmerLayoutBinding3((FrameLayout) view, shimmerFrameLayout);
            } else {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363335)));
                return null;
            }
        }
    }
}
