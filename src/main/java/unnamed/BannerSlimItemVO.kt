/*
 * Carries a slim banner item's texts, left image, right icon, two background values, shadow size,
 * action and optional event.
 */
package unnamed

import ru.syredex.android.feed.widget.base.WidgetText

data class BannerSlimItemVO(
    val title: WidgetText?,
    val subtitle: WidgetText?,
    val imageLeft: String?,
    val iconRight: String?,
    val background1: Int?,
    val background2: Int?,
    val action: String,
    override val event: String?,
    val shadowSize : Int?,
) : HasEvent {
    fun eventName(): String? = event
}
