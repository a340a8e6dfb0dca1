package ru.syredex.android.feed.adapter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.syredex.android.R
import ru.syredex.android.osago.OsagoPolicyHolder
import unnamed.BannerBlockVo
import unnamed.BannerItemVO
import unnamed.BannerOsagoItemVO
import unnamed.BannerSlimItemVO
import unnamed.BannerSquareItem
import unnamed.CardItemVO
import unnamed.CarouselBlock
import unnamed.CarouselItemVO
import unnamed.DeeplinkTarget
import unnamed.FeedGridBlockItem
import unnamed.GridItemVO
import unnamed.InfoBlock
import unnamed.InfoBlockVo
import unnamed.InfoHorizontalBlock
import unnamed.InfoHorizontalItem
import unnamed.InfoHorizontalItemAddVO
import unnamed.InfoItemAddVO
import unnamed.InfoItemVO
import unnamed.OsagoPolicyItemVO
import unnamed.PushItemVO
import unnamed.SpaceVO
import unnamed.StoriesBlock
import unnamed.StoriesItem
import unnamed.formatRubles

/**
 * The feed's widget holders (the decompiled holders stand only as obfuscated fragments):
 * a block shows its items in a row (carousel, stories, banners) or a column (info, push, grid);
 * each item shows its title, subtitle and amount, and a tap hands its action on under
 * "widget_action", as FeedPresenter.sendMetricAsOnClickWidget reads it.
 */
object FeedWidgetHolders {

    /** Registers the holders of the feed's view objects on [adapter]. */
    fun register(adapter: WidgetAdapter) {
        adapter.delegates += SpaceVO::class to ::SpaceHolder
        adapter.delegates += FeedGridBlockItem::class to { parent -> BlockHolder(parent, false) }
        adapter.delegates += InfoBlock::class to { parent ->
            BlockHolder(parent, true)
        }
        adapter.delegates += OsagoPolicyItemVO::class to ::OsagoPolicyHolder
        adapter.delegates += Any::class to ::ItemHolder
    }

    /** Title, subtitle and action of an item; null for what is no item of the feed. */
    fun describe(item: Any, money: (Long) -> String): Triple<String?, String?, String?>? = when (item) {
        is InfoItemVO -> Triple(item.title, listOfNotNull(item.subtitle, item.amount?.let(money)).joinToString(" · "), item.primaryAction)
        is InfoItemAddVO -> Triple(item.title, item.subtitle, item.action)
        is InfoHorizontalItem -> Triple(item.title, item.subtitle, item.action)
        is InfoHorizontalItemAddVO -> Triple(item.title, item.subtitle, item.action)
        is CardItemVO -> Triple(item.title, listOfNotNull(item.subtitle, item.amount).joinToString(" · "), item.action)
        is CarouselItemVO -> Triple(item.title, item.subtitle, item.action)
        is GridItemVO -> Triple(item.title, null, item.action)
        is PushItemVO -> Triple(item.title, listOfNotNull(item.subtitle, item.amount?.let(money)).joinToString(" · "), item.action)
        is StoriesItem -> if (item.visible) Triple(item.title?.text, null, item.action) else null
        is BannerItemVO -> Triple(item.title, item.subtitle, item.action)
        is BannerSlimItemVO -> Triple(item.title?.text, item.subtitle?.text, item.action)
        is BannerOsagoItemVO -> Triple(item.titleText, item.subtitleText, item.bannerAction)
        is BannerSquareItem -> Triple(item.title?.text, item.subtitle?.text, item.action)
        else -> null
    }

    private fun actionArgs(action: String?) = Bundle().apply { putString("widget_action", action) }

    /** One item: its texts in a column; tapping it reports the item and its action. */
    private fun itemView(parent: ViewGroup, item: Any, onItemClick: (Any, Bundle) -> Unit): View? {
        val context = parent.context
        val (title, subtitle, action) = describe(item) { it.formatRubles(context) } ?: return null
        val padding = context.resources.getDimensionPixelSize(R.dimen.spacing_item_small)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = title })
            if (!subtitle.isNullOrEmpty()) addView(TextView(context).apply { text = subtitle })
            setOnClickListener { onItemClick(item, actionArgs(action)) }
            // A row whose action is a feed tooltip's target carries its tag (the tooltip's anchor).
            DeeplinkTarget.values().firstOrNull { it.action == action }?.let { tag = it.viewTag }
        }
    }

    class SpaceHolder(parent: ViewGroup) : WidgetAdapter.WidgetHolder(View(parent.context)) {
        override fun bind(item: Any, onItemClick: (Any, Bundle) -> Unit) {
            val size = itemView.resources.getDimensionPixelSize((item as SpaceVO).size)
            itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, size)
        }
    }

    /** A block: its items in a column, or in a scrolling row for carousels, stories and banners. */
    class BlockHolder(parent: ViewGroup, private val rowsByKind: Boolean) :
        WidgetAdapter.WidgetHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }) {

        override fun bind(item: Any, onItemClick: (Any, Bundle) -> Unit) {
            val root = itemView as LinearLayout
            root.removeAllViews()
            val items: List<Any?> = when (item) {
                is FeedGridBlockItem -> {
                    root.addView(TextView(root.context).apply { text = item.title })
                    item.items
                }
                is InfoBlock -> item.getItems().orEmpty()
                else -> emptyList()
            }
            val row = rowsByKind && (item is CarouselBlock || item is StoriesBlock || item is BannerBlockVo)
            val list = LinearLayout(root.context).apply { orientation = if (row) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL }
            items.filterNotNull().mapNotNull { itemView(root, it, onItemClick) }.forEach(list::addView)
            root.addView(if (row) HorizontalScrollView(root.context).apply { addView(list) } else list)
            // The feed's tooltips find their anchors in the views holding the info rows, the banners and the grid.
            if (item is FeedGridBlockItem) root.id = R.id.clGrid
            if (item is InfoBlockVo || item is InfoHorizontalBlock) list.id = R.id.rvInfoGrid
            if (item is BannerBlockVo) list.id = R.id.rvBanners
        }
    }

    /** An item standing alone in the feed (a card, a slim banner); the OSAGO policy widget has the OSAGO screen's holder. */
    class ItemHolder(parent: ViewGroup) : WidgetAdapter.WidgetHolder(LinearLayout(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }) {
        override fun bind(item: Any, onItemClick: (Any, Bundle) -> Unit) {
            val root = itemView as LinearLayout
            root.removeAllViews()
            itemView(root, item, onItemClick)?.let(root::addView)
        }
    }
}
