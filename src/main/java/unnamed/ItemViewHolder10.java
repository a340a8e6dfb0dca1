/*
 * A RecyclerHolder for BoundItem whose layout resource is set in the constructor and returned
 * unchanged by getLayoutRes.
 */
package unnamed;

import android.view.ViewGroup;

public final class ItemViewHolder10 extends RecyclerHolder<BoundItem> {
    public final int layoutRes;

    @Override
    public final int getLayoutRes() {
        return this.layoutRes;
    }

    public ItemViewHolder10(ViewGroup viewGroup) {
        super(viewGroup);
        this.layoutRes = 2131558844;
    }
}
