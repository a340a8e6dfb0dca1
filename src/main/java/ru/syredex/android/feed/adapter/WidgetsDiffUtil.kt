package ru.syredex.android.feed.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of two widget lists: items of the same class at the same kind of place are the same item
 * (a loader replaced by its widget is a change, not a move); their contents are compared by equals.
 */
class WidgetsDiffUtil(
    private val oldItems: List<Any>,
    private val newItems: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition]::class == newItems[newItemPosition]::class

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
