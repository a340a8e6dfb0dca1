/*
 * Binds LayoutItem rows with one fixed layout id, which getLayoutId returns for every instance.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutItemViewHolder extends BaseViewHolder2<LayoutItem> {
    public final int layoutResId;

    public LayoutItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        // getClass() only forces a null check on the parent.
        viewGroup.getClass();
        this.layoutResId = 2131558634;
    }

    @Override // unnamed.BaseViewHolder2
    public final int getLayoutId() {
        return this.layoutResId;
    }
}
