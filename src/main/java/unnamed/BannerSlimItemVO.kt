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
    private val event: String?,
    val shadowSize : Int?,
) : WidgetItem, ItemBinder {
    /**
     * event is private, so this is its only reader; it may be null.
     */
    override fun eventName(): String? = event
}
