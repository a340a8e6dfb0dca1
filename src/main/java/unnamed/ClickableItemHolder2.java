/*
 * View holder that uses a fixed button layout and, on each bind, replaces the click listener with
 * one carrying the bound ButtonItem.
 */
package unnamed;

import android.view.ViewGroup;

public final class ClickableItemHolder2 extends BaseViewHolder2 {
    public final int layoutResId;

    public ClickableItemHolder2(ViewGroup viewGroup) {
        super(viewGroup);
        // Throws NullPointerException on a null parent before the layout id is stored.
        viewGroup.getClass();
        this.layoutResId = R.layout.item_configurator_button;
    }

    @Override // unnamed.BaseViewHolder2
    public final int getLayoutResId() {
        return this.layoutResId;
    }

    @Override // unnamed.BaseViewHolder2
    public final void bind(Object obj) {
        ButtonItem item = (ButtonItem) obj;
        item.getClass();
        getView().setOnClickListener(new ClickForwarder(this, item));
    }
}
