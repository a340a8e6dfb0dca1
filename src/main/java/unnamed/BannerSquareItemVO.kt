/*
 * Immutable view data for a square feed banner: optional texts, a background URL or two integer
 * background values, an action and an optional event.
 */
package unnamed

import ru.syredex.android.feed.widget.base.WidgetText

data class BannerSquareItemVO(
    val title: WidgetText?,
    val subtitle: WidgetText?,
    val backgroundUrl: String?,
    val background1: Int?,
    val background2: Int?,
    val action: String,
    override val event: String?
) : ItemBinder, FeedItem
