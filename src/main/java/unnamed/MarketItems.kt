package unnamed

import android.graphics.Color
import ru.syredex.android.feed.widget.marketscreen.TagWidget
import ru.syredex.android.feed.widget.marketscreen.UrlContainer
import ru.syredex.android.feed.widget.marketscreen.list.CollapsableListBlock
import ru.syredex.android.feed.widget.marketscreen.list.GridListItem
import ru.syredex.android.feed.widget.marketscreen.list.HorizontalListBlock
import ru.syredex.android.feed.widget.marketscreen.list.ListItemWithTooltip
import ru.syredex.android.feed.widget.marketscreen.list.TextListItem
import ru.syredex.android.feed.widget.marketscreen.list.VerticalListBlock
import ru.syredex.android.feed.widget.marketscreen.widgets.ScreenHeaderWidget

/**
 * The service screen's rows (MarketScreenFragment.showItems) for its widgets, in their order: the
 * header, a tag, list blocks (a block's title, then its items; a horizontal block's items in one
 * row, on the screen's background) and URL texts, each followed by a space. A collapsable block
 * shows its first visibleCount items and a button whose click tag ("collapsable_<index in the
 * list>") is in [expanded] while the block shows all of them. Widgets of other kinds show nothing.
 */
fun List<GridWidgetItem>.toMarketItems(expanded: Set<String> = emptySet()): List<Any> {
    val items = ArrayList<Any>()
    forEachIndexed { index, widget ->
        when (widget) {
            is ScreenHeaderWidget -> items += widget.toHeader()
            is TagWidget -> items += IconTextVO(widget.iconUrl?.let(ImageSource::NetworkImageSource), widget.text.text)
            is HorizontalListBlock -> {
                widget.title?.let { items += IconTextVO(null, it) }
                items += HorizontalListVO(widget.items.mapTo(ArrayList()) { it.toRow() }, backgroundResId = null)
            }
            is VerticalListBlock -> {
                widget.title?.let { items += IconTextVO(null, it) }
                widget.items.mapTo(items) { it.toRow() }
            }
            is CollapsableListBlock -> {
                widget.title?.let { items += IconTextVO(null, it) }
                val tag = "collapsable_$index"
                val open = tag in expanded
                (if (open) widget.items else widget.items.take(widget.visibleCount)).mapTo(items) { it.toRow() }
                if (widget.items.size > widget.visibleCount) {
                    items += ItemButtonWithIconVO(
                        title = (if (open) widget.button.titleForCollapse else widget.button.titleForExpand).orEmpty(),
                        icon = ImageSource.LocalResImageSource(if (open) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                        textColor = BUTTON_TEXT_COLOR,
                        backgroundColor = BUTTON_BACKGROUND_COLOR,
                        tagForClick = tag,
                    )
                }
            }
            is UrlContainer -> items += ArgsEvent(
                widget.text,
                ColorParser.parseColor(widget.backgroundColor),
                ColorParser.parseColor(widget.linkColor),
                false,
            )
            else -> return@forEachIndexed
        }
        items += if (widget is ScreenHeaderWidget) SeparatorVO else SpaceVO(R.dimen.spacing_normal)
    }
    return items
}

private val BUTTON_TEXT_COLOR = Color.rgb(0x1E, 0x5B, 0xD8)
private val BUTTON_BACKGROUND_COLOR = Color.rgb(0xEE, 0xF3, 0xFD)

private fun String.toImage() = ImageSource.NetworkImageSource(this)

private fun IconTitleItem.subtitle(): String? = when (this) {
    is TextListItem -> subtitle
    is GridListItem -> subtitle
    is ListItemWithTooltip -> subtitle
    else -> null
}

/** A list item's row; an item with tooltip info shows it when tapped. */
private fun IconTitleItem.toRow() = IconTwoTextsItem(
    icon = icon?.toImage(),
    title = title,
    subtitle = subtitle(),
    rightIcon = (this as? ListItemWithTooltip)?.rightIcon?.toImage(),
    tooltipInfo = (this as? ListItemWithTooltip)?.tooltipInfo,
)

/** A tag in its colours (black text on no background where a colour is missing or unreadable). */
private fun TagWidget.toTagVO() = TagVO(
    title = text.text,
    color = ColorParser.parseColor(text.color) ?: Color.BLACK,
    backgroundColor = ColorParser.parseColor(backgroundColor) ?: Color.TRANSPARENT,
    imageSource = iconUrl?.toImage(),
)

/** The header; its footer gives the bottom part: a tag, or the first two items of a list block. */
private fun ScreenHeaderWidget.toHeader(): ScreenHeaderVO {
    val footerItems = when (val block = footer) {
        is HorizontalListBlock -> block.items
        is VerticalListBlock -> block.items
        is CollapsableListBlock -> block.items
        else -> emptyList()
    }
    val infos = footerItems.map { ScreenHeaderVO.ExtraInfo(it.icon?.toImage(), it.title.orEmpty(), it.subtitle().orEmpty()) }
    val bottomView = (footer as? TagWidget)?.let { ScreenHeaderVO.OnlyTag(it.toTagVO()) }
        ?: ScreenHeaderVO.ExtraInfoPair(infos.firstOrNull() ?: ScreenHeaderVO.ExtraInfo(null, "", ""), infos.getOrNull(1))
    return ScreenHeaderVO(headerImage.toImage(), TagsVo(tags.map { it.toTagVO() }), text1, text2, text3, bottomView)
}
