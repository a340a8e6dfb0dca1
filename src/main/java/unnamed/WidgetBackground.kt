package unnamed

/**
 * The background of a feed item: a gradient of two colours (either may be missing) or an image.
 */
data class WidgetBackground(
    val color1: Int?,
    val color2: Int?,
    val backgroundImage: String?
)
