/*
 * Decides item identity and content equality for a mixed list of view objects, comparing exact
 * runtime classes against two fixed lists.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback2 : DiffUtil.ItemCallback<Any>() {

    /**
     * Items of different classes, or of a class in neither list, are never the same, so DiffUtil
     * treats them as removed and inserted. A class in classOnlyTypes matches any other instance of
     * that class.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem::class.java != newItem::class.java) {
            return false
        }
        if (valueCompareTypes.any { it == oldItem::class.java }) {
            return oldItem == newItem
        }
        if (classOnlyTypes.any { it == oldItem::class.java }) {
            return true
        }
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // TaxVO is compared by id and TaxesUnitedBillVO by title; any other pair counts as equal
        // whenever the classes match.
        return when {
            oldItem is TaxVO && newItem is TaxVO -> {
                oldItem.id == newItem.id
            }
            oldItem is TaxesUnitedBillVO && newItem is TaxesUnitedBillVO -> {
                oldItem.title == newItem.title
            }
            else -> {
                oldItem::class.java == newItem::class.java
            }
        }
    }

    private val valueCompareTypes = listOf(
        BannerSlimItemVO::class.java,
        SpaceVO::class.java,
        BannerBlockVo::class.java,
        TaxesUnitedTopPart::class.java,
        TaxesUnitedBillVO::class.java,
        TaxesUnitedMiddlePartVO::class.java,
        TaxesUnitedBottomPartVO::class.java,
        TaxesHeaderVo::class.java,
        LineDividerVo::class.java,
        TaxVO::class.java,
        ContextOfferVo::class.java,
        ListItemVO::class.java,
    )

    private val classOnlyTypes = listOf(
        LoadingItemVO::class.java,
        EmptyItemVO::class.java,
        StaticInitializer::class.java,
        PlaceholderItemVO::class.java
    )
}
