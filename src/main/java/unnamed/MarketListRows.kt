/*
 * Builds each row of the service screen's list in code rather than from layout files, as
 * AdapterDelegate objects that create a view tree once and fill it on every bind. Most binds find
 * views by child position, so each bind depends on the exact child order its createView builds,
 * and changing one without the other breaks casts at run time. Images go through loadImage, so a
 * loader set in a delegate's deps replaces the default ImageSource binding. The two-text and
 * button rows hand their item with Bundle.EMPTY to onClick.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import ru.syredex.android.feed.widget.marketscreen.list.ListItemWithTooltip

// The service screen's rows (MarketScreenFragment registers them on its MarketListAdapter).

/** A thin line between parts of the screen. */
object SeparatorVO

/** An image as wide as the screen. */
data class ScreenImageVO(val image: ImageSource)

/** A row of an icon and one text (a block's title has no icon). */
data class IconTextVO(val icon: ImageSource?, val text: String)

/** A row of an icon, a title with a subtitle under it and a right icon; a tap shows tooltipInfo. */
internal data class IconTwoTextsItem(
    val icon: ImageSource?,
    val title: String?,
    val subtitle: String?,
    val rightIcon: ImageSource?,
    val tooltipInfo: ListItemWithTooltip.TooltipInfo?,
)

/** An image of the app's own drawables. */
data class DrawableRef(@DrawableRes val resId: Int)

/** The tags of the screen's header. */
data class TagsVo(val tags: List<TagVO>)

/**
 * Converts dp to whole pixels for this view's display, truncating; e.g. 16dp at density 2.0 gives
 * 32px.
 */
private fun View.px(dp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

/** A padded row's box, as wide as the list. */
private fun column(context: Context) = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    /**
     * RecyclerView params because the box is a row's root; when it is nested, as in the horizontal
     * list, addView replaces them.
     */
    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    val padding = px(16)
    setPadding(padding, px(8), padding, px(8))
}

/**
 * Appends a wrap-sized text view to this layout and returns it, so callers add children in display
 * order and bind can later find them by that index.
 */
private fun LinearLayout.text(sizeSp: Float, bold: Boolean = false) = TextView(context).apply {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    // Keeps the current typeface family and only makes it bold.
    if (bold) setTypeface(typeface, Typeface.BOLD)
}.also { addView(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)) }

private fun LinearLayout.icon(sizeDp: Int) = ImageView(context).also {
    // A square icon of sizeDp with a 12dp gap after it.
    addView(it, LinearLayout.LayoutParams(px(sizeDp), px(sizeDp)).apply { marginEnd = px(12) })
}

/** A tag: its text in its colours. */
private fun TextView.bindTag(tag: TagVO) {
    text = tag.title
    setTextColor(tag.color)
    setBackgroundColor(tag.backgroundColor)
    // Padding is set on every bind, so a reused tag view looks the same as a new one.
    setPadding(px(8), px(2), px(8), px(2))
}

/**
 * Draws the header; bind reads children by position: 0 the image, 1 the text column, whose
 * children are 0 the tag row, 1 to 3 the three texts and 4 the bottom part.
 */
object ScreenHeaderCreator : AdapterDelegate<ScreenHeaderVO>() {
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        // header image (a plain coloured area until it loads), tags, three texts, the bottom part
        addView(ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setBackgroundColor(ContextCompat.getColor(context, R.color.brand_primary_98))
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, px(120)))
        val texts = column(context)
        // An empty row at index 0 of the column, filled with tag views on bind.
        texts.addView(LinearLayout(context))
        texts.text(20f, bold = true)
        texts.text(16f)
        texts.text(14f)
        val bottom = LinearLayout(context)
        // Two entries of equal width (width 0, weight 1), each an icon, a bold title and a
        // description, for the two infos of ExtraInfoPair.
        repeat(2) {
            val entry = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; icon(24); text(14f, bold = true); text(14f) }
            bottom.addView(entry, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        // Index 2 of the bottom part: the single tag shown for OnlyTag.
        bottom.addView(TextView(context))
        texts.addView(bottom)
        addView(texts)
    }

    override fun bind(view: View, item: ScreenHeaderVO, onClick: (Any, Bundle) -> Unit) {
        val root = view as LinearLayout
        loadImage(root.getChildAt(0) as ImageView, item.headerImage)
        val texts = root.getChildAt(1) as LinearLayout
        val tags = texts.getChildAt(0) as LinearLayout
        // Removing first keeps the tags of an earlier item from staying when the view is reused.
        tags.removeAllViews()
        item.topTags.tags.forEach { tag ->
            tags.addView(TextView(view.context).apply { bindTag(tag) }, LinearLayout.LayoutParams(-2, -2).apply { marginEnd = view.px(8) })
        }
        // Hides the tag row when there are no tags so it takes no space.
        tags.isVisible = item.topTags.tags.isNotEmpty()
        (texts.getChildAt(1) as TextView).setTextOrHide(item.text1)
        (texts.getChildAt(2) as TextView).setTextOrHide(item.text2)
        (texts.getChildAt(3) as TextView).setTextOrHide(item.text3)
        val bottom = texts.getChildAt(4) as LinearLayout
        val onlyTag = bottom.getChildAt(2) as TextView
        val pair = item.bottomView as? ScreenHeaderVO.ExtraInfoPair
        // Both slots are checked on each bind: with OnlyTag both infos are null and both entries
        // hide; with a pair that lacks info2 only the second hides.
        listOf(pair?.info1, pair?.info2).forEachIndexed { index, info ->
            val entry = bottom.getChildAt(index) as LinearLayout
            entry.isVisible = info != null
            if (info != null) {
                loadImage(entry.getChildAt(0) as ImageView, info.icon)
                (entry.getChildAt(1) as TextView).setTextOrHide(info.title)
                (entry.getChildAt(2) as TextView).setTextOrHide(info.description)
            }
        }
        val tag = (item.bottomView as? ScreenHeaderVO.OnlyTag)?.tag
        // Shown only for OnlyTag, so the tag and the info entries never show together.
        onlyTag.isVisible = tag != null
        tag?.let(onlyTag::bindTag)
    }
}

/**
 * A 1dp line in the divider colour, inset 16dp at the sides and 8dp above and below; bind has
 * nothing to fill.
 */
object SeparatorCreator : AdapterDelegate<SeparatorVO>() {
    override fun createView(parent: ViewGroup): View = View(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, px(1)).apply {
            setMargins(px(16), px(8), px(16), px(8))
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.divider_lines))
    }

    override fun bind(view: View, item: SeparatorVO, onClick: (Any, Bundle) -> Unit) = Unit
}

/**
 * Draws a full-width image that keeps its aspect ratio and is at least 120dp tall, on the brand
 * background until the image is shown.
 */
object ScreenImageView : AdapterDelegate<ScreenImageVO>() {
    /** Loads network images with the app's Coil [imageLoader]; other sources as ImageSource binds them. */
    fun loadFunc(imageLoader: ImageLoader): (ImageView, ImageSource?) -> Unit = { view, source ->
        if (source is ImageSource.NetworkImageSource) {
            // Set visible before the request, whatever state the reused view was left in.
            view.isVisible = true
            // The request targets the view itself; Coil fills it asynchronously when the image
            // arrives.
            imageLoader.enqueue(ImageRequest.Builder(view.context).data(source.iconUrl).target(view).build())
        } else {
            ImageSource.ImageSourceBinder.bind(source, view)
        }
    }

    override fun createView(parent: ViewGroup): View = ImageView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        adjustViewBounds = true
        minimumHeight = px(120)
        setBackgroundColor(ContextCompat.getColor(context, R.color.brand_primary_98))
    }

    override fun bind(view: View, item: ScreenImageVO, onClick: (Any, Bundle) -> Unit) = loadImage(view as ImageView, item.image)
}

/**
 * A blank, coloured gap; its height comes from the item's dimension resource, so the params are
 * set on bind rather than on create.
 */
object SpaceCreator : AdapterDelegate<SpaceVO>() {
    override fun createView(parent: ViewGroup): View = View(parent.context)

    override fun bind(view: View, item: SpaceVO, onClick: (Any, Bundle) -> Unit) {
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, view.resources.getDimensionPixelSize(item.size))
        view.setBackgroundColor(ContextCompat.getColor(view.context, item.color))
    }
}

/**
 * A row that scrolls sideways; with autoTuneWidth its items share the screen's width while they
 * fit in it.
 */
object HorizontalListCreator : AdapterDelegate<HorizontalListVO>() {
    override fun createView(parent: ViewGroup): View = HorizontalScrollView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        isHorizontalScrollBarEnabled = false
        addView(LinearLayout(context))
    }

    override fun bind(view: View, item: HorizontalListVO, onClick: (Any, Bundle) -> Unit) {
        val scroll = view as HorizontalScrollView
        val res = view.resources
        val edge = res.getDimensionPixelSize(item.edgeMarginIdRes)
        val margin = res.getDimensionPixelSize(item.marginIdRes)
        // With fillViewport the inner row is stretched to the viewport when it is narrower, so
        // weighted children share the width; wider rows still scroll.
        scroll.isFillViewport = item.autoTuneWidth
        scroll.setPadding(edge, 0, edge, 0)
        // Edge padding with clipping off lets items scroll under the padding while the first and
        // last still start inset.
        scroll.clipToPadding = false
        item.backgroundResId?.let { scroll.setBackgroundColor(ContextCompat.getColor(view.context, it)) }
        val row = scroll.getChildAt(0) as LinearLayout
        // Children are rebuilt on every bind, since the number of entries differs between items.
        row.removeAllViews()
        item.items.forEachIndexed { index, entry ->
            val child = when (entry) {
                is IconTwoTextsItem -> IconTwoTextsCreator.createView(row).also { IconTwoTextsCreator.bind(it, entry, onClick) }
                is IconTextVO -> IconTextCreator.createView(row).also { IconTextCreator.bind(it, entry, onClick) }
                else -> return@forEachIndexed
            }
            // Width 0 with weight 1 splits the width equally; e.g. three items on a 300px viewport
            // with no margins get 100px each. Without autoTuneWidth the row wraps its content, so
            // the weight has no spare space to share.
            val width = if (item.autoTuneWidth) 0 else LinearLayout.LayoutParams.WRAP_CONTENT
            row.addView(child, LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                // Margin only between items, so the first sits right at the edge padding.
                if (index > 0) marginStart = margin
            })
        }
    }
}

/**
 * A horizontal row centred vertically: the 24dp icon at index 0 and the bold 16sp text at index 1,
 * as bind reads them.
 */
object IconTextCreator : AdapterDelegate<IconTextVO>() {
    override fun createView(parent: ViewGroup): View = column(parent.context).apply {
        // column gives a vertical padded box; switching it to horizontal keeps the padding.
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        icon(24)
        text(16f, bold = true)
    }

    override fun bind(view: View, item: IconTextVO, onClick: (Any, Bundle) -> Unit) {
        val row = view as LinearLayout
        loadImage(row.getChildAt(0) as ImageView, item.icon)
        (row.getChildAt(1) as TextView).text = item.text
    }
}

/**
 * Child order bind relies on: 0 the 32dp icon, 1 the text column that takes the spare width (width
 * 0, weight 1) with the title over the grey subtitle, 2 the 24dp right icon.
 */
internal object IconTwoTextsCreator : AdapterDelegate<IconTwoTextsItem>() {
    override fun createView(parent: ViewGroup): View = column(parent.context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        icon(32)
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            text(16f)
            text(14f).setTextColor(Color.GRAY)
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        icon(24)
    }

    override fun bind(view: View, item: IconTwoTextsItem, onClick: (Any, Bundle) -> Unit) {
        val row = view as LinearLayout
        loadImage(row.getChildAt(0) as ImageView, item.icon)
        val texts = row.getChildAt(1) as LinearLayout
        (texts.getChildAt(0) as TextView).setTextOrHide(item.title)
        (texts.getChildAt(1) as TextView).setTextOrHide(item.subtitle)
        loadImage(row.getChildAt(2) as ImageView, item.rightIcon)
        // The whole row is clickable, and onClick gets the item itself, including its tooltipInfo.
        row.setOnClickListener { onClick(item, Bundle.EMPTY) }
    }
}

/**
 * Shows one of the app's drawables across the width, keeping its aspect ratio through
 * adjustViewBounds.
 */
object DrawableRefCreator : AdapterDelegate<DrawableRef>() {
    override fun createView(parent: ViewGroup): View = ImageView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        adjustViewBounds = true
    }

    override fun bind(view: View, item: DrawableRef, onClick: (Any, Bundle) -> Unit) = (view as ImageView).setImageResource(item.resId)
}

/** A button of a text and an icon (the icon before the text when iconPositionFirst). */
object ItemButtonCreator : AdapterDelegate<ItemButtonWithIconVO>() {
    override fun createView(parent: ViewGroup): View = column(parent.context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        text(16f, bold = true)
        icon(20)
    }

    override fun bind(view: View, item: ItemButtonWithIconVO, onClick: (Any, Bundle) -> Unit) {
        val row = view as LinearLayout
        // Children are found by type rather than position, because bind reorders them; after one
        // bind the icon may come first.
        val children = (0 until row.childCount).map(row::getChildAt)
        val title = children.filterIsInstance<TextView>().first()
        val icon = children.filterIsInstance<ImageView>().first()
        // Re-adding them in the wanted order lets a reused row switch between icon first and text
        // first.
        row.removeAllViews()
        row.addView(if (item.iconPositionFirst) icon else title)
        row.addView(if (item.iconPositionFirst) title else icon)
        title.text = item.title
        title.setTextColor(item.textColor)
        loadImage(icon, item.icon)
        // Tints the icon to the text colour so both match.
        AppUtils.setImageTint(icon, item.textColor)
        row.setBackgroundColor(item.backgroundColor)
        row.setOnClickListener { onClick(item, Bundle.EMPTY) }
    }
}

/** The URL widget (a markdown text whose links reach onClick with the url under "args_key"). */
object ArgsEventCreator : AdapterDelegate<ArgsEvent>() {
    override fun createView(parent: ViewGroup): View {
        // The holder is kept in the view's tag so bind can reach it again when the view is reused.
        val holder = UrlWidgetViewHolder(parent)
        return holder.view.apply { tag = holder }
    }

    override fun bind(view: View, item: ArgsEvent, onClick: (Any, Bundle) -> Unit) {
        val holder = view.tag as UrlWidgetViewHolder
        // Set before binding, so link clicks go to the current list's handler.
        holder.clickHandler = onClick
        holder.bindWidget(item)
    }
}
