/*
 * Walks from a view up through its parents and returns the first ViewModelStoreOwner stored in the
 * view_tree_view_model_store_owner tag, or null when none is found.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import androidx.lifecycle.ViewModelStoreOwner;

import com.appsflyer.R;

public final class ViewTreeUtilsKt {
    public static final ViewModelStoreOwner findViewModelStoreOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            ViewModelStoreOwner owner;
            // A tag of any other type counts as absent, and the walk goes on.
            if (tag instanceof ViewModelStoreOwner) {
                owner = (ViewModelStoreOwner) tag;
            } else {
                owner = null;
            }

            if (owner != null) {
                return owner;
            }

            ViewParent parent = view.getParent();
            // The walk ends when the parent is not a View, as at the top of the hierarchy. A null
            // starting view returns null at once.
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }
}
