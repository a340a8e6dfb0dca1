package ru.syredex.android.feed.adapter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * The widget list of the feed and the OSAGO screen. Each view object class is drawn by the holder
 * factory registered for it in [delegates]; a click reports the item and its arguments
 * ("widget_action") to [onItemClick]. An item with no registered factory takes no space.
 */
class WidgetAdapter(
    private val onItemClick: (Any, Bundle) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A holder that shows one view object and reports its clicks. */
    abstract class WidgetHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Any, onItemClick: (Any, Bundle) -> Unit)
    }

    val delegates = mutableListOf<Pair<KClass<*>, (ViewGroup) -> WidgetHolder>>()

    /** The list shown now: the old side of the next diff. */
    var currentList: List<Any> = emptyList()
        private set

    /** Stores [items]; the caller dispatches the diff (or a full change) afterwards. */
    fun submitList(items: List<Any>) {
        currentList = items.toList()
    }

    override fun getItemCount(): Int = currentList.size

    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return delegates.indexOfFirst { it.first.isInstance(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType < 0) {
            object : RecyclerView.ViewHolder(View(parent.context)) {}
        } else {
            delegates[viewType].second(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? WidgetHolder)?.bind(currentList[position], onItemClick)
    }
}
