/*
 * A view holder that uses a fixed layout resource and makes its whole view clickable.
 */
package unnamed;

import android.view.ViewGroup;

public final class ItemViewHolder2 extends BaseViewHolder2 {
    public final ItemCallbacks callbacks;
    public final int layoutId = 2131558626;

    public ItemViewHolder2(ViewGroup viewGroup, ItemCallbacks callbacks) {
        super(viewGroup, 0);
        this.callbacks = callbacks;
    }

    @Override
    public final void bind(Object obj) {
        ((ClickableItem) obj).getClass();
        // The listener is built from 0 and this holder, so a click reaches the callbacks stored in
        // this holder.
        requireView().setOnClickListener(new ItemClickListener(0, this));
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }
}
