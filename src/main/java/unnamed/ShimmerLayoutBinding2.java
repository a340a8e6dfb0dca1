/*
 * View binding for a shimmer layout: bind finds the content, header and shimmer sections under a
 * FrameLayout root, checks their required children, and returns a binding holding the root and the
 * three section bindings. If a required view is missing it reports that view's resource name and
 * returns null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLayoutBinding2 implements RootHolder {
    public final FrameLayout root;
    public final ConstraintBinding contentBinding;
    public final ViewBinding2 headerBinding;
    public final FrameLayoutHolder shimmerBinding;

    public ShimmerLayoutBinding2(FrameLayout root, ConstraintBinding contentBinding, ViewBinding2 headerBinding, FrameLayoutHolder shimmerBinding) {
        this.root = root;
        this.contentBinding = contentBinding;
        this.headerBinding = headerBinding;
        this.shimmerBinding = shimmerBinding;
    }

    public static ShimmerLayoutBinding2 bind(View view) {
        // id names the top-level view to report if lookup fails; it starts as the content view's
        // id.
        int id = 2131363402;
        View contentView = ChildViews.find(view, 2131363402);
        if (contentView != null) {
            int childId = 2131362465;
            // These content children are only checked for presence, not kept in the binding.
            if ((ImageView) ChildViews.find(contentView, 2131362465) == null) {
                BindingErrors.missingView("Missing required view with ID: ".concat(contentView.getResources().getResourceName(childId)));
                return null;
            }
            childId = 2131363335;
            if ((TextView) ChildViews.find(contentView, 2131363335) == null) {
                BindingErrors.missingView("Missing required view with ID: ".concat(contentView.getResources().getResourceName(childId)));
                return null;
            }
            // The content view must be a ConstraintLayout or this cast fails.
            ConstraintBinding constraintBinding = new ConstraintBinding((ConstraintLayout) contentView);
            View headerView = ChildViews.find(view, 2131363410);
            if (headerView != null) {
                // The header section is handed to ViewBinding2.bind.
                ViewBinding2 viewBinding = ViewBinding2.bind(headerView);
                View shimmerView = ChildViews.find(view, 2131363413);
                if (shimmerView != null) {
                    // shimmerChildId is advanced before each check, so when a check fails the
                    // report below names that first missing child.
                    int shimmerChildId = 2131362463;
                    if ((ImageView) ChildViews.find(shimmerView, 2131362463) != null) {
                        shimmerChildId = 2131362543;
                        if ((ImageView) ChildViews.find(shimmerView, 2131362543) != null) {
                            shimmerChildId = 2131362562;
                            if ((ImageView) ChildViews.find(shimmerView, 2131362562) != null) {
                                shimmerChildId = 2131362929;
                                if ((ShimmerFrameLayout) ChildViews.find(shimmerView, 2131362929) != null) {
                                    FrameLayoutHolder frameLayoutHolder = new FrameLayoutHolder((FrameLayout) shimmerView);
                                    // The root view must be a FrameLayout.
                                    return new ShimmerLayoutBinding2((FrameLayout) view, constraintBinding, viewBinding, frameLayoutHolder);
                                }
                            }
                        }
                    }
                    BindingErrors.missingView("Missing required view with ID: ".concat(shimmerView.getResources().getResourceName(shimmerChildId)));
                    return null;
                }
                // Reached when the shimmer section is missing, so the report names it; likewise
                // the header id below.
                id = 2131363413;
            } else {
                id = 2131363410;
            }
        }
        // Shared failure for a missing top-level section; if the content view is absent, id still
        // holds its initial value.
        BindingErrors.missingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
