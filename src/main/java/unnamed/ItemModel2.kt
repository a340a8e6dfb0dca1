package unnamed

/** A bank row of the SBP bank selection sheet; isInstalled when its app is on the device. */
data class ItemModel2(
    val bankName: String,
    val logoUrl: String,
    val packageName: String,
    val scheme: String,
    val isInstalled: Boolean,
)

/** The row shown instead of the banks when a search finds none. */
object EmptySearchVO

/** A line between two rows: padding is a dimen id, height in pixels. */
data class LineDividerVo(val padding: Int, val height: Int)

/** items with divider between each two of them. */
fun withDividers(divider: Any, items: List<Any>): List<Any> =
    items.flatMapIndexed { index, item -> if (index == 0) listOf(item) else listOf(divider, item) }
