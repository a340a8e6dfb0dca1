/*
 * View binding for a LinearLayout that holds an included layout and two TextInputLayout fields.
 * bind looks the children up by id in a fixed order and returns null, after logging, when one is
 * absent.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

public final class ThreeFieldFormBinding implements RootHolder {
    public final IncludedLayoutBinding includedBinding;
    public final TextInputLayout firstInputLayout;
    public final LinearLayout rootLayout;
    public final TextInputLayout secondInputLayout;

    public ThreeFieldFormBinding(LinearLayout rootView, IncludedLayoutBinding includedBinding,
                                 TextInputLayout firstInputLayout, TextInputLayout secondInputLayout) {
        rootLayout = rootView;
        this.includedBinding = includedBinding;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
    }

    public static ThreeFieldFormBinding bind(View rootView) {
        // Holds the id being looked for, so the log names the first missing view; for example, if
        // the included layout is found but firstInputLayout is not, the log names
        // firstInputLayout.
        int id;
        View includedBinding = ViewBindings.findChildViewById(rootView, R.id.includedBinding);
        if (includedBinding != null) {
            IncludedLayoutBinding includedLayout = IncludedLayoutBinding.bind(includedBinding);
            id = R.id.firstInputLayout;
            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.firstInputLayout);
            if (firstInputLayout != null) {
                id = R.id.secondInputLayout;
                TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.secondInputLayout);
                if (secondInputLayout != null) {
                    // The root must be a LinearLayout, or this cast throws.
                    return new ThreeFieldFormBinding((LinearLayout) rootView, includedLayout, firstInputLayout, secondInputLayout);
                }
            }
        } else {
            id = R.id.includedBinding;
        }
        // A missing view is logged rather than thrown, so callers receive null and must check for
        // it.
        Logger3.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
