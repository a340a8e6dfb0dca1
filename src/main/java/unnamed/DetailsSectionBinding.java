/*
 * Holds the views of the details section layout. inflate builds the layout and then looks up each
 * required child by resource id, from the group down to the footer. Any missing view ends the
 * lookup with an error that names that view's resource. The header and footer are nested layouts
 * with their own binding objects, and getRoot hands back the outer ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are set once by the constructor and never reassigned.
 */
public final class DetailsSectionBinding implements RootHolder {
    public final Group group;
    public final LinearLayout container;
    public final RecyclerView recycler;
    public final TextView billingDate;
    public final TextView billingName;
    public final TextView billingPrice;
    public final TextView billingQuantity;
    public final TextView billingSum;
    public final TextView billingUin;
    public final TextView dateColumn;
    public final TextView nameColumn;
    /**
     * Binding built from the nested header view by ListItemBinding3.bind.
     */
    public final ListItemBinding3 headerBinding;
    /**
     * Wraps only the footer's root layout; its three inner views are checked in inflate but are
     * not kept.
     */
    public final FooterViewBinding footerBinding;
    public final ConstraintLayout root;

    public DetailsSectionBinding(ConstraintLayout root, Group group, LinearLayout container, RecyclerView recycler, TextView billingDate, TextView billingName, TextView billingPrice, TextView billingQuantity, TextView billingSum, TextView billingUin, TextView dateColumn, TextView nameColumn, ListItemBinding3 headerBinding, FooterViewBinding footerBinding) {
        this.root = root;
        this.group = group;
        this.container = container;
        this.recycler = recycler;
        this.billingDate = billingDate;
        this.billingName = billingName;
        this.billingPrice = billingPrice;
        this.billingQuantity = billingQuantity;
        this.billingSum = billingSum;
        this.billingUin = billingUin;
        this.dateColumn = dateColumn;
        this.nameColumn = nameColumn;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The view is inflated without attaching it to parent, so the caller must add the root itself.
     */
    public static DetailsSectionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131558664, parent, false);
        // i always holds the id currently being looked up, so when a lookup fails the error below
        // names that exact view's resource.
        int i = 2131362316;
        Group group = (Group) ViewBindings.findChildViewById(view, 2131362316);
        if (group != null) {
            i = 2131362608;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362608);
            if (layout != null) {
                i = 2131362896;
                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131362896);
                if (recycler != null) {
                    i = 2131363104;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363104);
                    if (textView != null) {
                        i = 2131363109;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363109);
                        if (textView2 != null) {
                            i = 2131363116;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363116);
                            if (textView3 != null) {
                                i = 2131363157;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363157);
                                if (textView4 != null) {
                                    i = 2131363163;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131363163);
                                    if (textView5 != null) {
                                        i = 2131363194;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131363194);
                                        if (textView6 != null) {
                                            i = 2131363201;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131363201);
                                            if (textView7 != null) {
                                                i = 2131363219;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131363219);
                                                if (textView8 != null) {
                                                    i = 2131363390;
                                                    View headerView = ViewBindings.findChildViewById(view, 2131363390);
                                                    if (headerView != null) {
                                                        // The header view is handed to its own binding,
                                                        // which resolves its inner children.
                                                        ListItemBinding3 bind = ListItemBinding3.bind(headerView);
                                                        i = 2131363415;
                                                        View footerView = ViewBindings.findChildViewById(view, 2131363415);
                                                        if (footerView != null) {
                                                            // i2 plays the same role as i for lookups inside the
                                                            // footer, so a missing footer child is reported
                                                            // against the footer's resources.
                                                            int i2 = 2131362460;
                                                            if (((AppCompatImageView) ViewBindings.findChildViewById(footerView, 2131362460)) != null) {
                                                                i2 = 2131363321;
                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(footerView, 2131363321)) != null) {
                                                                    i2 = 2131363335;
                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(footerView, 2131363335)) != null) {
                                                                        // Only reached when every lookup found a view; the
                                                                        // root and the footer view are cast to
                                                                        // ConstraintLayout.
                                                                        return new DetailsSectionBinding((ConstraintLayout) view, group, layout, recycler, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, bind, new FooterViewBinding((ConstraintLayout) footerView));
                                                                    }
                                                                }
                                                            }
                                                            // The footer's own missing-child error; the return
                                                            // after it only ends the method.
                                                            Logger3.throwNullPointer("Missing required view with ID: ".concat(footerView.getResources().getResourceName(i2)));
                                                            return null;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing top-level view, with i still set to its id.
        Logger3.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
