/*
 * Base for list items that own a RecyclerView holder and follow a lifecycle. The holder comes from
 * holderLazy, built through LazyFactory2.synchronizedLazy from an ItemViewHolderFactory given this
 * item and the parent. getItemView and findView read through that holder. Subclasses supply
 * createView, bind and the attach/detach hooks. When the lifecycle sends ON_DESTROY, the item
 * unregisters itself before calling onDestroyed.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class LifecycleViewHolder<V> implements yb6 {
    public final Context context;
    public final LazyValue holderLazy;
    public ListItemSelector lifecycle;
    public final Resources resources;
    public Function2<Object, ? super Bundle, Unit> stateListener;

    /**
     * Holder contract driven by list code: attach and detach take a position, and bindData takes
     * the item.
     */
    public abstract static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }

        public abstract void attach(int position);

        public abstract void bindData(Object obj);

        public abstract void detach(int position);
    }

    public LifecycleViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        this.context = context;
        Resources resources = viewGroup.getResources();
        this.resources = resources;
        this.holderLazy = LazyFactory2.synchronizedLazy(new ItemViewHolderFactory(this, viewGroup));
    }

    public abstract void bind(V item);

    public abstract View createView(ViewGroup viewGroup);

    /**
     * Unchecked cast: a wrong type parameter only fails with ClassCastException where the result
     * is assigned.
     */
    public final <V extends View> V findView(int id) {
        return (V) getItemView().findViewById(id);
    }

    public final ItemViewHolder getHolder() {
        return (ItemViewHolder) this.holderLazy.getValue();
    }

    public final View getItemView() {
        View view = getHolder().itemView;
        return view;
    }

    /**
     * Empty hook for subclasses; it runs after this object has been removed from the lifecycle's
     * observers.
     */
    public void onDestroyed() {
    }

    @Override
    public final void u(HasLifecycle source, ListItemSelector.Event event) {
        switch (event) {
            case ON_DESTROY:
                // lifecycle may be null, in which case observer removal is skipped but onDestroyed
                // still runs; all other events are ignored.
                ListItemSelector listItemSelector = this.lifecycle;
                if (listItemSelector != null) {
                    listItemSelector.removeObserver(this);
                }
                onDestroyed();
                break;
            default:
                break;
        }
    }

    public abstract void onViewAttached();

    public abstract void onViewDetached();
}
