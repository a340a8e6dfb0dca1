/*
 * View binding for a ConstraintLayout that holds two TextViews, with getRoot returning that
 * layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ItemViewBinding implements RootHolder {
    public final TextView firstText;
    public final ConstraintLayout root;
    public final TextView secondText;

    public ItemViewBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.firstText = textView;
        this.secondText = textView2;
    }

    /**
     * Finds both TextViews under the view, checking the first ID and then the second. The view
     * itself is cast to ConstraintLayout. If either child is missing, i holds the ID that was not
     * found, its resource name is passed to Logger3.fail, and the method returns null.
     */
    public static ItemViewBinding bind(View view) {
        int i = 2131363134;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363134);
        if (textView != null) {
            i = 2131363335;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363335);
            if (textView2 != null) {
                return new ItemViewBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        Logger3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
