/*
 * Recycler holder for LayoutItem rows whose layout id is fixed to R.layout.item_layout_switcher
 * and returned by getLayoutId.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutViewHolder2 extends RecyclerHolder<LayoutItem> {
    public final int layoutRes;

    public LayoutViewHolder2(ViewGroup viewGroup) {
        super(viewGroup);
        viewGroup.getClass();
        this.layoutRes = R.layout.item_layout_switcher;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }
}
