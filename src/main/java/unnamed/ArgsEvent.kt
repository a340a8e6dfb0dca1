package unnamed

import ru.syredex.android.feed.widget.base.WidgetText

/**
 * What one URL widget shows (UrlWidgetViewHolder): its markdown text, the background and link
 * colours parsed from the container (null keeps the theme's), and whether its links stay inert.
 */
class ArgsEvent(
    @JvmField val text: WidgetText,
    @JvmField val backgroundColor: Int?,
    @JvmField val linkColor: Int?,
    @JvmField val linksDisabled: Boolean,
)
