package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.appsflyer.R;

public final class ViewTreeUtilsKt {
    /**
     * Walks from the view up through its parent views and returns the first owner found in a tag.
     * Returns null for a null view or when the chain reaches a parent that is not a View.
     */
    public static final ViewModelOwner findViewModelStoreOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            ViewModelOwner owner;
            if (tag instanceof ViewModelOwner) {
                owner = (ViewModelOwner) tag;
            } else {
                owner = null;
            }

            if (owner != null) {
                return owner;
            }

            ViewParent parent = ViewParents.getParent(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }
}
