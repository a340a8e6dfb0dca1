/*
 * Collects lookup helpers. findSavedStateOwner walks from a view up through its parents and
 * returns the first saved-state owner stored in a view tag, or null. findRootHolder recurses
 * through WrappedDescriptor delegates. createValue returns the current base flag value from the
 * flags supplier.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.appsflyer.R;

import java.util.List;

public final class ViewTreeOwnerResolver implements ValueProvider {
    public static final ViewTreeOwnerResolver INSTANCE = new ViewTreeOwnerResolver();

    public static final SavedStateOwner findSavedStateOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
            // A tag of another type counts as absent, and the search moves on to the parent.
            SavedStateOwner savedStateOwner = tag instanceof SavedStateOwner ? (SavedStateOwner) tag : null;
            if (savedStateOwner != null) {
                return savedStateOwner;
            }
            ViewParent parent = ViewParents.parentOf(view);
            // A parent that is not a View, such as the view hierarchy's root, ends the walk with
            // null.
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                view = null;
            }
        }
        return null;
    }

    public static final DescriptorOwner findRootHolder(DescriptorNode node) {
        if (node instanceof LeafDescriptor) {
            return null;
        }
        if (node instanceof WrappedDescriptor) {
            // Recursion follows nested wrappers until it reaches a node that is not a
            // WrappedDescriptor.
            return findRootHolder(((WrappedDescriptor) node).delegate);
        }
        return null;
    }

    @Override
    public Object createValue() {
        List flags = FlagRegistry.flags;
        return FlagsHolder.supplier.get().baseValue();
    }
}
