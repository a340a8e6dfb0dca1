/*
 * View holder for list items that reports the icon-list item layout as its layout resource, fixed
 * at construction.
 */
package unnamed;

import android.view.ViewGroup;

public final class RecyclerItemHolder extends BaseViewHolder2<ListItem> {
    public final int layoutRes;

    public RecyclerItemHolder(ViewGroup parent) {
        super(parent);
        layoutRes = R.layout.item_icon_list;
    }

    @Override
    public final int getLayoutRes() {
        return layoutRes;
    }
}
