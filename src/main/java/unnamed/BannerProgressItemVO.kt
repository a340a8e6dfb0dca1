/*
 * Immutable view data for a progress banner item, carrying texts, optional progress and right
 * icon, background, action string, optional widget update and an event through HasEvent.
 */
package unnamed

import ru.syredex.android.feed.widget.banner.progress.BannerProgressItemWidget
import ru.syredex.android.feed.widget.base.WidgetText

data class BannerProgressItemVO(
    val tag: WidgetTag,
    val progress: WidgetProgress?,
    val title: WidgetText?,
    val subtitle: WidgetText?,
    val iconRight: String?,
    val background: WidgetBackground,
    val action: String,
    val update: BannerProgressItemWidget.Update?,
    override val event: String?,
) : HasEvent
