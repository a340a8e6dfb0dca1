package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * A list whose rows are drawn by the delegate added (delegates) for the class of the row's item.
 * A tap on a row hands the item and the arguments its delegate gives for it to onItemClick.
 */
class ItemBinderAdapter(
    private val onItemClick: (Any, Bundle) -> Unit,
    diffCallback: DiffUtil.ItemCallback<Any>,
) : ListAdapter<Any, ItemBinderAdapter.Holder>(diffCallback) {

    constructor(onItemClick: (Any, Bundle) -> Unit) : this(onItemClick, EqualItems)

    val delegates = ArrayList<Pair<KClass<*>, ItemBinderDelegate<*>>>()

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val index = delegates.indexOfFirst { it.first.isInstance(item) }
        check(index >= 0) { "No delegate for ${item.javaClass.name}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(delegates[viewType].second.createView(parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        @Suppress("UNCHECKED_CAST")
        val delegate = delegates[holder.itemViewType].second as ItemBinderDelegate<Any>
        delegate.bind(holder.itemView, item)
        // A gap or a divider between rows is no row: it takes no taps.
        if (item !is SpaceVO && item !is Divider) holder.itemView.setOnClickListener { onItemClick(item, delegate.clickArgs(item)) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private object EqualItems : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}

/**
 * Draws one kind of row of an ItemBinderAdapter; clickArgs are handed on with a tap on the row.
 */
interface ItemBinderDelegate<T> {
    fun createView(parent: ViewGroup): View

    fun bind(view: View, item: T)

    fun clickArgs(item: T): Bundle = Bundle.EMPTY
}
