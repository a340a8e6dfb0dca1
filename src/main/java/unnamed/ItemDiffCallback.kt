/*
 * Compares two item lists for DiffUtil: items count as the same slot when their runtime classes
 * match, and as unchanged when they are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(
    val oldItems: List<Any>,
    val newItems: List<Any>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two different items of one class still match, so DiffUtil reports a content change
        // rather than a move.
        return oldItems[oldItemPosition].javaClass == newItems[newItemPosition].javaClass
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
