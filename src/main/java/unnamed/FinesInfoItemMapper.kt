/*
 * Type 0 returns whether the input is the "finesInfoItem" InfoItemState; other types wrap a
 * ViewGroup in ProfileItemViewHolder.
 */
package unnamed

import android.view.ViewGroup

class FinesInfoItemMapper(
    private val type: Int
) : (Any) -> Any {
    override fun invoke(it: Any): Any {
        return when (type) {
            0 -> it is InfoItemState && it.url == "finesInfoItem"
            else -> ProfileItemViewHolder(it as ViewGroup)
        }
    }
}
