/*
 * List row that shows one radio item. It inflates a layout whose root is a RadioButton and rebinds
 * the text, checked state and listener on each bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

public final class RadioButtonViewHolder extends BaseViewHolder {
    @Override
    public final void bind(Object o) {
        RadioItem item = (RadioItem) o;
        RadioButton radioButton = ((RadioButtonBinding) getBinding()).radioButton;
        // The old listener is removed first, so setChecked below does not report a change for the
        // previous item.
        radioButton.setOnCheckedChangeListener(null);
        radioButton.setText(item.title);
        radioButton.setChecked(item.checked);
        radioButton.setOnCheckedChangeListener(new RadioCheckedListener(this, item));
    }

    @Override
    public final RootHolder createViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(2131558746, parent, false);
        // If inflation gives null, that is reported and null is returned instead of a binding.
        if (inflate != null) {
            RadioButton radioButton = (RadioButton) inflate;
            return new RadioButtonBinding(radioButton, radioButton);
        }
        Logger3.reportNull("rootView");
        return null;
    }

    public RadioButtonViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
