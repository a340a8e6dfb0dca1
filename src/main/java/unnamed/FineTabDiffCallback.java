package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Tabs match when they have the same id; contents match when the tabs are equal.
 */
public final class FineTabDiffCallback extends DiffUtil.ItemCallback<FineTabItem> {

    @Override
    public boolean areItemsTheSame(FineTabItem oldItem, FineTabItem newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(FineTabItem oldItem, FineTabItem newItem) {
        return oldItem.equals(newItem);
    }
}
