/*
 * Holds the views of a label-and-value row whose root is a ConstraintLayout. bind looks up the dot
 * icon, the label and the value in turn; when all three are present it wraps root, label and
 * value, and the root also serves as content.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LabelValueItemBinding implements kmc {
    public final ConstraintLayout content;
    public final AppCompatTextView labelView;
    public final ConstraintLayout root;
    public final AppCompatTextView valueView;

    public LabelValueItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.root = constraintLayout;
        this.content = constraintLayout2;
        this.labelView = appCompatTextView;
        this.valueView = appCompatTextView2;
    }

    public static LabelValueItemBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the id being looked up, so the error below names the first missing view.
        int i = R.id.dotIcon;
        // The dot icon only has to exist; no field keeps it.
        if (((AppCompatImageView) lmc.a(view, R.id.dotIcon)) != null) {
            i = R.id.labelView;
            AppCompatTextView appCompatTextView = (AppCompatTextView) lmc.a(view, R.id.labelView);
            if (appCompatTextView != null) {
                i = R.id.valueView;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) lmc.a(view, R.id.valueView);
                if (appCompatTextView2 != null) {
                    return new LabelValueItemBinding(constraintLayout, constraintLayout, appCompatTextView, appCompatTextView2);
                }
            }
        }
        // Reached when any lookup came back null; after the report, bind returns null.
        Logger3.logError("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
