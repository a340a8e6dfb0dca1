/*
 * Immutable value holder for a list row with optional left and right network icons, a title, a
 * subtitle and tooltip info.
 */
package unnamed

import ru.syredex.android.feed.widget.marketscreen.list.ListItemWithTooltip

internal data class ItemVertIcon2textsIconVO(
    val iconLeft: ImageSource.NetworkImageSource?,
    val title: String?,
    val subTitle: String?,
    val iconRight: ImageSource.NetworkImageSource?,
    val toolTipInfo: ListItemWithTooltip.TooltipInfo?
)
