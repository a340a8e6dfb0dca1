package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * The service screen's list (MarketScreenFragment; DelegatingListAdapter in the
 * form the screen calls): each row is drawn by the delegate registered in itemDelegate for the
 * class of its item. A delegate gets its deps from depsProvider as it is registered. Clicks in a
 * row reach onItemClick with the item and a bundle (a link's url under "args_key").
 */
class MarketListAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
    private val depsProvider: AdapterBundleHandler?,
    private val onItemClick: ((Any, Bundle) -> Unit)?,
) : ListAdapter<Any, MarketListAdapter.Holder>(diffCallback) {

    val itemDelegate = Delegates()

    fun setItems(items: List<Any>) = submitList(items)

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val index = itemDelegate.entries.indexOfFirst { it.first.isInstance(item) }
        check(index >= 0) { "No delegate for ${item.javaClass.name}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(itemDelegate.entries[viewType].second.createView(parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val delegate = itemDelegate.entries[holder.itemViewType].second as AdapterDelegate<Any>
        delegate.bind(holder.itemView, getItem(position), onItemClick ?: { _, _ -> })
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /** The item classes and the delegates that draw them. */
    inner class Delegates {
        val entries = ArrayList<Pair<KClass<*>, AdapterDelegate<*>>>()

        fun register(entry: Pair<KClass<*>, AdapterDelegate<*>>) {
            entries.add(entry)
            depsProvider?.bindDeps(entry.second)
        }
    }
}

/** What the list's owner hands each row delegate (the image loader). */
interface AdapterBundleHandler {
    fun bindDeps(delegate: AdapterDelegate<*>)
}

/** Draws one kind of row of a MarketListAdapter; clicks go to onClick with the item and a bundle. */
abstract class AdapterDelegate<T> {

    /** The deps set by the list's owner: how the row's images are loaded. */
    class Deps {
        var loader: ((ImageView, ImageSource?) -> Unit)? = null
            private set

        fun load(loader: (ImageView, ImageSource?) -> Unit) {
            this.loader = loader
        }
    }

    val deps = Deps()

    fun withDeps(block: Deps.() -> Unit) = deps.block()

    /** Shows [source] in [view] with the loader of the deps, else as ImageSource binds it. */
    fun loadImage(view: ImageView, source: ImageSource?) {
        val loader = deps.loader
        if (loader != null) loader(view, source) else ImageSource.ImageSourceBinder.bind(source, view)
    }

    abstract fun createView(parent: ViewGroup): View

    abstract fun bind(view: View, item: T, onClick: (Any, Bundle) -> Unit)
}

/** Items match when they have the same class; contents match when they are equal. */
typealias DefaultDiffCallback = ObjectDiffCallback
