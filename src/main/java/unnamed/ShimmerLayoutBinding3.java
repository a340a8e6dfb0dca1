/*
 * Binds a layout whose root is a FrameLayout containing a ShimmerFrameLayout. bind checks for
 * fourteen required children by ID in a fixed order: three Barriers, an AppCompatButton, seven
 * ImageViews, the shimmer layout and two TextViews. At the first missing child it logs that
 * child's resource name through Logger3.error and returns null, so callers must handle a null
 * binding. Only the root and the shimmer layout are kept, and the other lookups serve only as
 * presence checks.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class ShimmerLayoutBinding3 implements RootHolder {

    /**
     * The view passed to bind, which getRoot returns.
     */
    public final FrameLayout root;

    public final ShimmerFrameLayout shimmer;

    public ShimmerLayoutBinding3(FrameLayout root, ShimmerFrameLayout shimmer) {
        this.root = root;
        this.shimmer = shimmer;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Each lookup casts its result to the expected widget type. A child that exists under the ID
     * but has another type therefore throws ClassCastException instead of producing null.
     */
    public static ShimmerLayoutBinding3 bind(View view) {
        // The order of the checks only decides which ID is reported when several children are
        // missing.
        if (((Barrier) ViewBindings.findChildViewById(view, 2131361945)) == null) {
            // getResourceName turns the numeric ID into its resource name so the log names the
            // missing view, and every branch below logs the same message.
            Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361945)));
            return null;
        }
        if (((Barrier) ViewBindings.findChildViewById(view, 2131361947)) == null) {
            Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361947)));
            return null;
        }
        if (((Barrier) ViewBindings.findChildViewById(view, 2131361952)) == null) {
            Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361952)));
            return null;
        } else if (((AppCompatButton) ViewBindings.findChildViewById(view, 2131361990)) == null) {
            Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361990)));
            return null;
        } else {
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362397)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362397)));
                return null;
            }
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362413)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362413)));
                return null;
            }
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362460)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362460)));
                return null;
            }
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362463)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362463)));
                return null;
            }
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362467)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362467)));
                return null;
            }
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362546)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362546)));
                return null;
            }
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362562)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362562)));
                return null;
            }
            // Unlike the earlier checks, this result is kept, because the binding holds the
            // shimmer layout.
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131362931);
            if (shimmerFrameLayout == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362931)));
                return null;
            } else if (((TextView) ViewBindings.findChildViewById(view, 2131363321)) == null) {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363321)));
                return null;
            } else if (((TextView) ViewBindings.findChildViewById(view, 2131363335)) != null) {
                // Reached only after all fourteen checks pass. The root itself must be a
                // FrameLayout, or this cast throws ClassCastException.
                return new ShimmerLayoutBinding3((FrameLayout) view, shimmerFrameLayout);
            } else {
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363335)));
                return null;
            }
        }
    }
}
