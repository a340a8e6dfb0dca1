/*
 * View binding for an item layout. inflate creates the layout without attaching it to the parent
 * and looks up the icon image, top label and title view children. When all three are found, it
 * wraps the root ConstraintLayout with the two text views; otherwise it logs the first missing
 * view's resource name and returns null. The icon is only checked and is not stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class TwoLabelItemBinding implements RootHolder {
    public final TextView subtitleView;
    public final ConstraintLayout rootView;
    public final TextView titleView;

    public TwoLabelItemBinding(ConstraintLayout rootView, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static TwoLabelItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.view_tuple_fines_item, parent, false);
        // id follows the child currently being looked up, so the error message names the first one
        // that is missing.
        int id = R.id.icon_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon_image);
        if (imageView != null) {
            id = R.id.top_label;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.top_label);
            if (textView != null) {
                id = R.id.title_view;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title_view);
                if (textView2 != null) {
                    // The top_label view becomes titleView and the title_view view becomes
                    // subtitleView.
                    return new TwoLabelItemBinding((ConstraintLayout) inflate, textView, textView2);
                }
            }
        }
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
