package unnamed

/**
 * A grid block of the feed: a titled, coloured block of grid items (and their loaders).
 */
data class FeedGridBlockItem(
    val background1: Int?,
    val background2: Int?,
    val title: String,
    val subtitle: String?,
    val textColor: Int?,
    val items: List<Any>
) : ViewObject
