package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * The popup sheet's list (CustomBottomDialog): each row is drawn by the binder registered for the
 * class of its item. Clicks inside a row reach onItemClick with the click's type and extras; a tap
 * on a whole row reaches onRowClick, when given.
 */
class PopupAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
    private val onItemClick: (Any, Bundle) -> Unit,
    private val onRowClick: ((Any) -> Unit)?,
) : ListAdapter<Any, PopupAdapter.Holder>(diffCallback) {

    val binders = Binders()

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val index = binders.entries.indexOfFirst { it.first.isInstance(item) }
        check(index >= 0) { "No binder for ${item.javaClass.name}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(binders.entries[viewType].second.createView(parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        @Suppress("UNCHECKED_CAST")
        val binder = binders.entries[holder.itemViewType].second as PopupItemBinder<Any>
        binder.bind(holder.itemView, item, position, onItemClick)
        onRowClick?.let { click -> holder.itemView.setOnClickListener { click(item) } }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /** The item classes and the binders that draw them. */
    class Binders {
        val entries = ArrayList<Pair<KClass<*>, PopupItemBinder<*>>>()

        fun register(entry: Pair<KClass<*>, PopupItemBinder<*>>) {
            entries.add(entry)
        }
    }
}

/**
 * Draws one kind of popup row; position is the row's place in the list, which the clicks carry
 * under "position" so the presenter finds the item.
 */
interface PopupItemBinder<T> {
    fun createView(parent: ViewGroup): View

    fun bind(view: View, item: T, position: Int, onClick: (Any, Bundle) -> Unit)
}
