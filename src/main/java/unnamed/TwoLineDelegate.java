/*
 * Row holder that inflates a two-line item layout and fills its title and description from a
 * KeyValueVO model.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class TwoLineDelegate extends BaseViewHolder {
    public TwoLineDelegate(ViewGroup parent) {
        super(parent);
    }

    @Override
    public final RootHolder createBinding(ViewGroup parent) {
        return TwoLineItemBinding.inflate(LayoutInflater.from(context), parent);
    }

    @Override
    public final void bind(Object model) {
        // The model must be a KeyValueVO; any other type throws ClassCastException here.
        KeyValueVO item = (KeyValueVO) model;

        TwoLineItemBinding binding = (TwoLineItemBinding) getBinding();

        binding.getTitle().setText(item.getTitle());
        binding.getDescription().setText(item.getDescription());
    }
}
