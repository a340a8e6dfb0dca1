/*
 * A RecyclerView ListAdapter that hands view-type lookup, holder creation, binding and attach and
 * detach notices to one ItemBinderList. That ItemBinderList is built from the given binder and
 * click handler. Items are read by position, and every holder is cast to
 * AdapterDelegate.ItemViewHolder.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class DelegatingListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public final ItemBinderList itemDelegate;

    public DelegatingListAdapter(DiffUtil.ItemCallback<Object> diffUtil, Function2<Object, ? super Bundle, Unit> binder, ListItemSelector clicker) {
        super(diffUtil);
        this.itemDelegate = new ItemBinderList(binder, clicker);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.itemDelegate.createViewHolder(parent, viewType);
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is whatever the delegate assigns to this item, and onCreateViewHolder
        // later receives that same value.
        Object item = this.d_3.f.get(position);
        return this.itemDelegate.getViewType(item);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.d_3.f.get(position);
        ((AdapterDelegate.ItemViewHolder)holder).bindData(item);
    }

    @Override
    public final void m(RecyclerView.ViewHolder holder) {
        // An unchecked cast, so a holder that is not an ItemViewHolder fails with
        // ClassCastException; the holder's own bound item is passed rather than one looked up by
        // position.
        AdapterDelegate.ItemViewHolder itemHolder = (AdapterDelegate.ItemViewHolder) holder;
        itemHolder.onAttached(itemHolder.getBoundItem());
    }

    @Override
    public final void n(RecyclerView.ViewHolder holder) {
        AdapterDelegate.ItemViewHolder itemHolder = (AdapterDelegate.ItemViewHolder) holder;
        itemHolder.onDetached(itemHolder.getBoundItem());
    }
}
