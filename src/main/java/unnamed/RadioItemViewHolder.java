/*
 * A list view holder for a selectable payment method. createBinding inflates a ConstraintLayout
 * row and finds its icon and radio button. bind loads the method's icon, sets the checked state
 * and title, and attaches a click listener to the whole row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class RadioItemViewHolder extends BaseViewHolder {

    public RadioItemViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public final ViewBindingRoot createBinding(ViewGroup parent) {
        parent.getClass();
        View view = LayoutInflater.from(this.context).inflate(2131558703, parent, false);

        // id tracks the child currently being looked up, so the error message names the first view
        // that is missing.
        int id = 2131362460;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362460);
        if (imageView != null) {
            id = 2131362853;
            AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, 2131362853);
            if (radioButton != null) {
                return new RadioItemBinding((ConstraintLayout) view, imageView, radioButton);
            }
        }

        // A missing icon or radio button is reported with that child's resource name; the null
        // return is reached only if fail returns normally.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void bind(Object payload) {
        PayMethodVO payMethod = (PayMethodVO) payload;
        payMethod.getClass();
        // Each call to bind overwrites the icon, checked state, title and click listener, so a
        // recycled row shows no values from its previous item.
        ImageLoader.INSTANCE.load(payMethod.icon, ((RadioItemBinding) getBinding()).icon);
        ((RadioItemBinding) getBinding()).radioButton.setChecked(payMethod.selected);

        ((RadioItemBinding) getBinding()).radioButton.setText(payMethod.getTitle());

        ((RadioItemBinding) getBinding()).root.setOnClickListener(new PayMethodClickListener(this, payMethod, 0));
    }
}
