/*
 * View binding for a tax list row. inflate creates the row layout without attaching it, looks up
 * each of the eight required child views by ID, and returns a binding holding the root and all of
 * them. Lookups run in a fixed order and the first missing view stops the search; its ID, kept in
 * i, names the resource in the failure message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TaxItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the inflated row, returned by getRoot.
     */
    public final LinearLayout root;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView detailsText;

    /**
     * Views arrive in the same order inflate looks them up: two icons, then six text views.
     */
    public TaxItemBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.root = linearLayout;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.amountText = textView3;
        this.dateText = textView4;
        this.statusText = textView5;
        this.detailsText = textView6;
    }

    public static TaxItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false keeps the row detached; the parent supplies only the layout parameters for
        // the inflated root.
        View inflate = layoutInflater.inflate(2131558689, viewGroup, false);
        // i always holds the ID currently being looked up, so after a failed check it identifies
        // the missing view.
        int i = R.id.left_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.left_icon);
        if (imageView != null) {
            i = R.id.right_icon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.right_icon);
            if (imageView2 != null) {
                i = R.id.title_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title_text);
                if (textView != null) {
                    i = R.id.subtitle_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.subtitle_text);
                    if (textView2 != null) {
                        i = R.id.amount_text;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.amount_text);
                        if (textView3 != null) {
                            i = R.id.date_text;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.date_text);
                            if (textView4 != null) {
                                i = R.id.status_text;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.status_text);
                                if (textView5 != null) {
                                    i = R.id.details_text;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.details_text);
                                    if (textView6 != null) {
                                        // Reached only when every lookup succeeded; the cast
                                        // expects the layout's top element to be a LinearLayout.
                                        return new TaxItemBinding((LinearLayout) inflate, imageView, imageView2, textView, textView2, textView3, textView4, textView5, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; for example, if status_text is missing, i equals
        // R.id.status_text and its resource name ends the message.
        Logger3.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        // If Logger3.fail returns instead of throwing, the caller receives null rather than a
        // binding.
        return null;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
