/*
 * View binding for a ConstraintLayout holding two text views; bind looks up each child by ID in
 * order and returns a binding only when both are found.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView widgetHorizontalOffenceFirstText;
    @NonNull
    public final TextView widgetHorizontalOffenceSecondText;

    public TwoTextBinding(@NonNull ConstraintLayout rootView,
                          @NonNull TextView widgetHorizontalOffenceFirstText,
                          @NonNull TextView widgetHorizontalOffenceSecondText) {
        this.rootView = rootView;
        this.widgetHorizontalOffenceFirstText = widgetHorizontalOffenceFirstText;
        this.widgetHorizontalOffenceSecondText = widgetHorizontalOffenceSecondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static TwoTextBinding bind(@NonNull View view) {
        // id tracks the view currently being looked up, so the failure message names the first
        // missing child, for example the second text's resource name when only that view is
        // absent.
        int id = R.id.widgetHorizontalOffenceFirstText;

        TextView widgetHorizontalOffenceFirstText = (TextView) ViewBindings.findChildViewById(view, R.id.widgetHorizontalOffenceFirstText);
        if (widgetHorizontalOffenceFirstText != null) {
            id = R.id.widgetHorizontalOffenceSecondText;

            TextView widgetHorizontalOffenceSecondText = (TextView) ViewBindings.findChildViewById(view, R.id.widgetHorizontalOffenceSecondText);
            if (widgetHorizontalOffenceSecondText != null) {

                // The cast assumes the root passed in is a ConstraintLayout; any other root type
                // throws ClassCastException.
                return new TwoTextBinding((ConstraintLayout) view, widgetHorizontalOffenceFirstText, widgetHorizontalOffenceSecondText);
            }
        }

        // Reached only when a lookup returned null; the message is built from the resource name of
        // the missing ID, resolved through the view's resources.
        Logger3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
