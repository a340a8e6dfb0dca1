/*
 * Holder for a header card bound to a HeaderTaxPayVO. bind clears the label and caption, resets
 * the icon, and sets a fixed image, click listener and background. createBinding inflates the
 * layout and checks that five child views exist before building a PhotoCardBinding from the root
 * and three of them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class PhotoCardViewHolder extends BaseViewHolder {
    @Override
    public final void bind(Object item) {
        HeaderTaxPayVO headerTaxPayVO = (HeaderTaxPayVO) item;
        // getClass works as a null check, so a null item fails before the views change.
        headerTaxPayVO.getClass();
        PhotoCardBinding binding = (PhotoCardBinding) getBinding();
        binding.labelView.setText(null);
        AppUtils.setTextOrHide(binding.captionView, null, null, 6);
        ImageView imageView = binding.iconView;
        // The rotation is reset on every bind so that earlier rotation on a reused view does not
        // carry over.
        AppUtils.resetRotation(imageView);
        imageView.setImageResource(2131231013);
        imageView.setOnClickListener(new PhotoClickListener(imageView, this, headerTaxPayVO));
        ((PhotoCardBinding) getBinding()).root.setBackgroundResource(2131230900);
    }

    @Override
    public final RootHolder createBinding(ViewGroup viewGroup) {
        viewGroup.getClass();
        View view = LayoutInflater.from(this.context).inflate(2131558764, viewGroup, false);
        // i holds the id being checked, so the failure message can name the first view that is
        // missing.
        int i = 2131362399;
        ImageView imageView = (ImageView) ViewBindings.findChild(view, 2131362399);
        if (imageView != null) {
            i = 2131362460;
            // Two of the five views are checked only for presence and are not kept in the binding.
            if ((ImageView) ViewBindings.findChild(view, 2131362460) != null) {
                i = 2131363116;
                TextView textView = (TextView) ViewBindings.findChild(view, 2131363116);
                if (textView != null) {
                    i = 2131363234;
                    if ((TextView) ViewBindings.findChild(view, 2131363234) != null) {
                        i = 2131363335;
                        TextView textView3 = (TextView) ViewBindings.findChild(view, 2131363335);
                        if (textView3 != null) {
                            return new PhotoCardBinding((ConstraintLayout) view, imageView, textView, textView3);
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails, with the resource name of that id in the message; if fail
        // returns, null is returned.
        Logger3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public PhotoCardViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
