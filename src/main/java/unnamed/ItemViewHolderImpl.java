/*
 * Adapts a LifecycleViewHolder to the ItemViewHolder contract by forwarding attach, detach and
 * bindData to it; the position arguments are not passed on.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolderImpl extends LifecycleViewHolder.ItemViewHolder {
    public final LifecycleViewHolder holder;

    public ItemViewHolderImpl(LifecycleViewHolder lifecycleViewHolder, View view) {
        super(view);
        this.holder = lifecycleViewHolder;
    }

    @Override
    public final void attach(int position) {
        this.holder.onViewAttached();
    }

    @Override
    public final void bindData(Object obj) {
        this.holder.bind(obj);
    }

    @Override
    public final void detach(int position) {
        this.holder.onViewDetached();
    }
}
