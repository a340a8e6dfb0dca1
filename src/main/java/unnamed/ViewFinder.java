package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view-binding child lookup (ViewBindings.findChildViewById) under the name bindings call. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
