/*
 * View binding for a payment list item with a ConstraintLayout root, icon and arrow images, and
 * title, subtitle and value texts. inflate inflates the layout without attaching it to the parent
 * and looks up each required child by ID in a fixed order. It builds the binding only when all
 * five children are found. getRoot returns the root layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class PaymentItemBinding implements RootHolder {

    public final ImageView arrowImage;

    public final ConstraintLayout rootLayout;

    public final ImageView iconImage;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    public PaymentItemBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView3, TextView textView, TextView textView4, TextView textView5) {
        super();
        this.rootLayout = constraintLayout;
        this.iconImage = imageView;
        this.arrowImage = imageView3;
        this.titleText = textView;
        this.subtitleText = textView4;
        this.valueText = textView5;
    }

    public static PaymentItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller adds
        // the root view itself.
        View view = layoutInflater.inflate(2131558679, viewGroup, false);
        // id always holds the ID being looked up, so after a failed lookup it names the first
        // missing view for the error message.
        int id = 2131362484;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, 2131362484);
        if (iconImage != null) {
            id = 2131362511;
            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, 2131362511);
            if (arrowImage != null) {
                id = 2131363103;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363103);
                if (titleText != null) {
                    id = 2131363153;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131363153);
                    if (subtitleText != null) {
                        id = 2131363332;
                        TextView valueText = (TextView) ViewBindings.findChildViewById(view, 2131363332);
                        if (valueText != null) {
                            return new PaymentItemBinding((ConstraintLayout) view, iconImage, arrowImage, titleText, subtitleText, valueText);
                        }
                    }
                }
            }
        }
        // Reached only when a child is missing. The message names that child's resource, and null
        // is returned after logging.
        Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
