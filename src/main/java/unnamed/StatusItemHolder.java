/*
 * Shows a status item as a text row: bindData sets the title from the item's status and attaches a
 * click listener, and onCreateViewHolder inflates the text item binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class StatusItemHolder extends BaseViewHolder {
    public StatusItemHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public final void bindData(Object data) {
        // The data must be a StatusItemModel; any other type fails this cast with a
        // ClassCastException.
        StatusItemModel item = (StatusItemModel) data;
        ((TextItemBinding) getBinding()).title.setText(item.status.title);
        // The listener gets index 1 together with this holder and the bound item, and replaces any
        // listener set by an earlier bind.
        getItemView().setOnClickListener(new IndexedClickListener(1, this, item));
    }

    @Override
    public final RootHolder onCreateViewHolder(ViewGroup viewGroup) {
        return TextItemBinding.inflate(LayoutInflater.from(this.context), viewGroup);
    }
}
