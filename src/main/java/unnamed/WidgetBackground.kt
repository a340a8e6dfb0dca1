package unnamed

/**
 * Both colors and the image are nullable, so any of them may be absent.
 */
data class WidgetBackground(
    val color1: Int?,
    val color2: Int?,
    val backgroundImage: String?
)
