/*
 * Row holder that inflates a checkbox item and binds a CheckBoxVO to it, showing the item's text
 * and checked state and attaching a change listener built from the item and this holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class CheckboxItemAdapter extends BaseViewHolder {
    @Override
    public final void bind(Object obj) {
        CheckBoxVO item = (CheckBoxVO) obj;
        item.getClass();
        CheckboxItemBinding binding = (CheckboxItemBinding) getBinding();
        // The old listener is cleared before setChecked, so restoring state on a recycled row does
        // not fire the previous item's listener.
        binding.checkBox.setOnCheckedChangeListener(null);
        AppCompatCheckBox appCompatCheckBox = binding.checkBox;
        appCompatCheckBox.setText(item.getText());
        appCompatCheckBox.setChecked(item.isChecked());
        appCompatCheckBox.setOnCheckedChangeListener(new CheckboxCheckedListener(item, this));
    }

    @Override
    public final RootHolder createBinding(ViewGroup parent) {
        parent.getClass();
        CheckboxItemBinding binding = CheckboxItemBinding.inflate(LayoutInflater.from(context), parent);
        return binding;
    }

    public CheckboxItemAdapter(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
