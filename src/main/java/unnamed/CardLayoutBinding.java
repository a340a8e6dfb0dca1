/*
 * Binds a card layout's view tree. bind casts the given root to ConstraintLayout, looks up one
 * image child and four text children by resource ID, and wraps them in a binding that exposes the
 * root through getRoot. If any child is missing, it logs the resource name of the first missing ID
 * and returns null instead of throwing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class CardLayoutBinding implements RootHolder {
    public final ConstraintLayout rootView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView captionView;

    public CardLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.iconView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
        this.captionView = textView4;
    }

    public static CardLayoutBinding bind(View view) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException instead of returning null.
        ConstraintLayout layout = (ConstraintLayout) view;
        // i always holds the ID of the lookup in progress, so on failure it names the first child
        // that was missing. For example, if the image and first text view exist but the second
        // text view does not, i holds 2131363178 when the log line runs.
        int i = 2131362437;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362437);
        if (imageView != null) {
            i = 2131363125;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363125);
            if (textView != null) {
                i = 2131363178;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363178);
                if (textView2 != null) {
                    i = 2131363180;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363180);
                    if (textView3 != null) {
                        i = 2131363291;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363291);
                        if (textView4 != null) {
                            return new CardLayoutBinding(layout, imageView, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; the later lookups were never tried.
        Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
