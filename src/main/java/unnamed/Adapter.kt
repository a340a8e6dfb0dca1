package unnamed

import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * Draws one kind of list row: makes its view holder and binds an item to it; a bound row reports
 * clicks to [onClick] with the item.
 */
interface ItemDelegate {
    fun create(parent: ViewGroup): RecyclerView.ViewHolder

    fun bind(holder: RecyclerView.ViewHolder, item: Any, onClick: (Any, Bundle) -> Unit)
}

/**
 * A list whose rows are drawn by the delegate registered for the item's class in [delegates];
 * every row's click goes to [clickListener].
 */
class Adapter(private val clickListener: (Any, Bundle) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val delegates = ArrayList<Pair<KClass<*>, ItemDelegate>>()

    var items: List<Any> = emptyList()
        private set

    fun setItems(items: List<Any>) {
        this.items = items
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val type = delegates.indexOfFirst { it.first.isInstance(items[position]) }
        check(type >= 0) { "No delegate for ${items[position].javaClass.name}" }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegates[viewType].second.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegates[holder.itemViewType].second.bind(holder, items[position], clickListener)
    }
}

/** A dispute reason row: a check box with the reason's text; ticking it flips the item's isChecked. */
object IncorrectDataItemDelegate : ItemDelegate {

    override fun create(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(CheckBox(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

    override fun bind(holder: RecyclerView.ViewHolder, item: Any, onClick: (Any, Bundle) -> Unit) {
        val reason = item as IncorrectDataItem
        val checkBox = holder.itemView as CheckBox
        checkBox.setOnCheckedChangeListener(null)
        checkBox.setText(reason.title)
        checkBox.isChecked = reason.isChecked
        checkBox.setOnCheckedChangeListener { _, checked ->
            reason.isChecked = checked
            onClick(reason, Bundle.EMPTY)
        }
    }
}

/** A row of one line of text ([text] of the item); tapping it reports the item. */
class TextRowDelegate(private val text: (Any) -> CharSequence) : ItemDelegate {

    override fun create(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

    override fun bind(holder: RecyclerView.ViewHolder, item: Any, onClick: (Any, Bundle) -> Unit) {
        val row = holder.itemView as TextView
        row.text = text(item)
        row.setOnClickListener { onClick(item, Bundle.EMPTY) }
    }
}
