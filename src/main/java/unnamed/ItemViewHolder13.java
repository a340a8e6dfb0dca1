/*
 * Shows an ItemModel's title in an inflated TextItemBinding row. On each bind it sets a new click
 * listener built from this holder, the model and 0.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ItemViewHolder13 extends BaseViewHolder {
    @Override
    public final void bind(Object o) {
        ItemModel model = (ItemModel) o;
        // getClass() makes a null model fail here with NullPointerException.
        model.getClass();

        ((TextItemBinding) getBinding()).title.setText(model.item.title);
        getView().setOnClickListener(new ItemClickListener(this, model, 0));

    }

    @Override
    public final RootHolder inflateBinding(ViewGroup parent) {
        parent.getClass();

        return TextItemBinding.inflate(LayoutInflater.from(context), parent);
    }

    public ItemViewHolder13(ViewGroup parent) {
        super(parent);
    }


}
