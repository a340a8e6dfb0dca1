package unnamed

import ru.syredex.android.feed.widget.base.WidgetText

/**
 * A square banner of a horizontal banner block: texts over an image or a two-colour gradient.
 */
data class BannerSquareItem(
    val title: WidgetText?,
    val subtitle: WidgetText?,
    val backgroundImage: String?,
    val color1: Int?,
    val color2: Int?,
    val action: String,
    override val event: String?
) : HasEvent
