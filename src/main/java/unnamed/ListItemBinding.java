/*
 * View binding for a list row with an icon, a title and a subtitle inside a ConstraintLayout. bind
 * looks up each child by ID and builds the binding from them. If a child is missing, it reports
 * that child's resource name instead.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;

    public ListItemBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            ImageView icon,
            TextView titleView,
            TextView subtitleView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static ListItemBinding bind(View view) {
        // The root view is cast to ConstraintLayout and stored as both rootLayout and
        // contentLayout.
        ConstraintLayout layout = (ConstraintLayout) view;
        // i always holds the ID being looked up, so when a lookup returns null the message names
        // that view. For example, if the icon is found but the title is not, i is the title's ID.
        int i = 2131362460;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131362460);
        if (iconView != null) {
            i = 2131363335;
            TextView title = (TextView) ViewBindings.findChildViewById(view, 2131363335);
            if (title != null) {
                i = 2131363352;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131363352);
                if (subtitle != null) {
                    return new ListItemBinding(
                            layout, layout, iconView, title, subtitle);
                }
            }
        }
        Logger3.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
