package unnamed

/**
 * An image banner of the feed, with its optional erid (ad marking) text.
 */
data class BannerImageVO(
    val backgroundImage: String?,
    val eridText: String?,
    val eridTextColor: Int?,
    val action: String,
    override val event: String?
) : HasEvent
