/*
 * View binding for a result list item. bind looks up each required child of the given root by id
 * and builds the binding, and getRoot returns the root layout. The constructor only stores the
 * views it is given.
 */
package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ResultItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView icon;
    public final ConstraintLayout rootLayout;

    public final View divider;
    public final TextView subtitle;
    public final TextView title;
    public final TextView value;


    /**
     * The views are stored without checks; their position in the argument list decides which field
     * each one fills.
     */
    public ResultItemBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, ImageView imageView, View view, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = rootView;
        this.contentLayout = constraintLayout;
        this.icon = imageView;
        this.divider = view;
        this.title = textView;
        this.subtitle = textView2;
        this.value = textView3;
    }

    public static ResultItemBinding bind(View view) {
        // The view passed in becomes the root, so a root of any other type throws
        // ClassCastException here.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;

        // i holds the id currently being looked up, so if any lookup returns null the failure
        // message names that child.
        int i = 2131362100;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362100);
        if (constraintLayout2 != null) {
            i = 2131362483;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362483);
            if (imageView != null) {
                i = 2131362501;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362501);
                if (imageView2 != null) {
                    i = 2131362939;
                    View dividerView = ViewBindings.findChildViewById(view, 2131362939);
                    if (dividerView != null) {
                        i = 2131363250;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363250);
                        if (textView != null) {
                            i = 2131363268;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363268);
                            if (textView2 != null) {
                                i = 2131363321;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363321);
                                if (textView3 != null) {
                                    i = 2131363335;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363335);
                                    if (textView4 != null) {
                                        // Arguments go in constructor order: root, content layout,
                                        // icon, divider, title, subtitle and value; reordering
                                        // them here would swap fields silently.
                                        return new ResultItemBinding(constraintLayout, constraintLayout2, imageView, dividerView, textView, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Logger3.fail gets the resource name of the first missing id; null is returned after it.
        Logger3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;

    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
