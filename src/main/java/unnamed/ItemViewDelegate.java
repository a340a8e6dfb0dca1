/*
 * View holder for a bottom row with two tappable layouts, each holding a label and an icon.
 * createBinding inflates the row layout and looks up all six child views, logging and returning
 * null when any is absent. bind then casts its item to TaxesUnitedBottomPartVO and fills the
 * labels, icons and click listeners from it. The first layout's listener also receives the
 * binding, while the second receives only the holder and the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ItemViewDelegate extends BaseViewHolder {

    @Override
    public final void bind(Object obj) {

        TaxesUnitedBottomPartVO bottomPart = (TaxesUnitedBottomPartVO) obj;

        ItemTaxesUnitedBottomBinding binding = (ItemTaxesUnitedBottomBinding) getBinding();
        binding.getTextButton1().setText(bottomPart.getTextButton1());
        binding.layout1.setOnClickListener(
            new TaxUnitedLayoutClickListener(binding, this, bottomPart));
        ImageView imageView = binding.button1;
        // Rotation is reset on the first icon only, before its image is set or hidden from the
        // item's icon resource; the second icon is left as it is.
        AppUtils.resetRotation(imageView);
        AppUtils.setImageOrHide(imageView, bottomPart.getButton1IconRes());

        binding.layout2.setOnClickListener(new TaxUnitedClickListener(this, bottomPart));
        binding.getTextButton2().setText(bottomPart.getTextButton2());
        ImageView imageView2 = binding.button2;
        AppUtils.setImageOrHide(imageView2, bottomPart.getButton2IconRes());
    }

    @Override
    public final RootHolder createBinding(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(context).inflate(2131558773, viewGroup, false);
        // i2 tracks the ID of the view being looked up, so a null lookup leaves it naming the
        // first missing view. For example, if layout1 is absent, i2 holds R.id.layout1 and the
        // lookups for layout2 and both text views are never made.
        int i2 = R.id.button1;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.button1);
        if (imageView != null) {
            i2 = R.id.button2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.button2);
            if (imageView2 != null) {
                i2 = R.id.layout1;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout1);
                if (linearLayout != null) {
                    i2 = R.id.layout2;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout2);
                    if (linearLayout2 != null) {
                        i2 = R.id.textButton1;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textButton1);
                        if (textView != null) {
                            i2 = R.id.textButton2;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textButton2);
                            if (textView2 != null) {
                                return new ItemTaxesUnitedBottomBinding(
                                    (ConstraintLayout) inflate, imageView, imageView2, linearLayout, linearLayout2,
                                    textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any child view is missing, so the caller gets null rather than an
        // exception.
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }

    public ItemViewDelegate(ViewGroup parent) {
        super(parent);
    }
}
