/*
 * Inflates the communal_thanks layout and checks that its close and action buttons exist, failing
 * at once with the missing view's resource name. Callers reach the buttons through the public
 * final fields and the root through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.syredex.android.R;

/**
 * View binding of the communal thanks sheet (layout communal_thanks).
 */
public final class CommunalThanksBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView closeButton;
    public final Button actionButton;

    private CommunalThanksBinding(LinearLayout rootView, ImageView closeButton, Button actionButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CommunalThanksBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent. That
        // root is added to the parent below only when attachToParent is true and a parent is
        // given.
        View root = inflater.inflate(R.layout.communal_thanks, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        ImageView closeButton = root.findViewById(R.id.closeButton);
        if (closeButton == null) {
            // The message carries the full resource name of the missing id, so a layout without
            // closeButton fails here with that name rather than later.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.closeButton));
        }
        Button actionButton = root.findViewById(R.id.actionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.actionButton));
        }
        // The cast assumes the layout's root element is a LinearLayout; any other root type throws
        // ClassCastException.
        return new CommunalThanksBinding((LinearLayout) root, closeButton, actionButton);
    }
}
