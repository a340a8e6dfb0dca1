/*
 * Binds the feed's banner items to RecyclerView item views, one ItemBinderDelegate object per item
 * type. The four text banners share bannerLayout and showBanner, which finds the title and
 * subtitle by child index, so it works only on views that bannerLayout made. The image binder
 * builds its own image-over-text layout and the loader binder an empty spacer; the others build
 * click arguments through actionArgs.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil3.load

/**
 * The items of a banner block (ViewHolder's ItemBinderAdapter). A tap on an item hands on its action
 * under "widget_action", the key PromoDataPresenter.handleWidgetAction reads.
 */
private fun bannerLayout(parent: ViewGroup) = LinearLayout(parent.context).apply {
    // One spacing dimension pads all four sides, read from the layout's own resources.
    val padding = resources.getDimensionPixelSize(R.dimen.spacing_item_small)
    // RecyclerView.LayoutParams because the view becomes a list item: full width, height wrapping
    // the texts.
    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    orientation = LinearLayout.VERTICAL
    setPadding(padding, padding, padding, padding)
    // Child order is the contract: index 0 is the title, index 1 the subtitle, as showBanner reads
    // them.
    addView(TextView(context))
    addView(TextView(context))
}

private fun View.showBanner(title: String?, subtitle: String?, textColor: Int?, background: Int?) {
    val layout = this as LinearLayout
    val titleView = layout.getChildAt(0) as TextView
    val subtitleView = layout.getChildAt(1) as TextView
    titleView.text = title
    subtitleView.text = subtitle
    // GONE rather than INVISIBLE, so a banner without a subtitle takes no space; a recycled view
    // gets VISIBLE back when the next item has one.
    subtitleView.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    // A null colour leaves the text colours as they are; the same holds for the background below.
    textColor?.let {
        titleView.setTextColor(it)
        subtitleView.setTextColor(it)
    }
    background?.let { setBackgroundColor(it) }
}

/**
 * A null action is still put under the key, as a null string.
 */
private fun actionArgs(action: String?) = Bundle().apply { putString("widget_action", action) }

/** A banner: its title and subtitle on its colours. */
object BannerItemBinder : ItemBinderDelegate<BannerItemVO> {
    override fun createView(parent: ViewGroup): View = bannerLayout(parent)

    override fun bind(view: View, item: BannerItemVO) {
        view.showBanner(item.title, item.subtitle, item.textColor, item.background1)
    }

    override fun clickArgs(item: BannerItemVO): Bundle = actionArgs(item.action)
}

/** An OSAGO banner: its title and subtitle on its first background colour. */
object BannerOsagoItemBinder : ItemBinderDelegate<BannerOsagoItemVO> {
    override fun createView(parent: ViewGroup): View = bannerLayout(parent)

    override fun bind(view: View, item: BannerOsagoItemVO) {
        // titleTextColor colours the subtitle too, since showBanner takes one text colour.
        view.showBanner(item.titleText, item.subtitleText, item.titleTextColor, item.backgroundFirstColor)
    }

    override fun clickArgs(item: BannerOsagoItemVO): Bundle = actionArgs(item.bannerAction)
}

/** A slim banner: its title and subtitle texts. */
object BannerSlimItemBinder : ItemBinderDelegate<BannerSlimItemVO> {
    override fun createView(parent: ViewGroup): View = bannerLayout(parent)

    override fun bind(view: View, item: BannerSlimItemVO) {
        // Only each WidgetText's text is shown; no text colour is passed, so the text colours stay
        // as they are.
        view.showBanner(item.title?.text, item.subtitle?.text, null, item.background1)
    }

    override fun clickArgs(item: BannerSlimItemVO): Bundle = actionArgs(item.action)
}

/** A progress banner: its title and subtitle texts. */
object BannerProgressItemBinder : ItemBinderDelegate<BannerProgressItemVO> {
    override fun createView(parent: ViewGroup): View = bannerLayout(parent)

    override fun bind(view: View, item: BannerProgressItemVO) {
        // Neither colour is passed, so the layout keeps the text and background colours it has.
        view.showBanner(item.title?.text, item.subtitle?.text, null, null)
    }

    override fun clickArgs(item: BannerProgressItemVO): Bundle = actionArgs(item.action)
}

/** An image banner: its image with the erid text under it. */
object BannerImageBinder : ItemBinderDelegate<BannerImageVO> {
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        // adjustViewBounds lets the image's aspect ratio set its height within the full-width
        // item.
        addView(ImageView(context).apply { adjustViewBounds = true })
        addView(TextView(context))
    }

    override fun bind(view: View, item: BannerImageVO) {
        val layout = view as LinearLayout
        (layout.getChildAt(0) as ImageView).load(item.backgroundImage)
        val erid = layout.getChildAt(1) as TextView
        erid.text = item.eridText
        item.eridTextColor?.let { erid.setTextColor(it) }
    }

    override fun clickArgs(item: BannerImageVO): Bundle = actionArgs(item.action)
}

/** A banner still loading: an empty place for it. */
object BannerLoaderBinder : ItemBinderDelegate<BannerItemLoaderVo> {
    /**
     * A childless View as tall as the small item spacing; bind leaves it as it is and this binder
     * gives no clickArgs.
     */
    override fun createView(parent: ViewGroup): View = View(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.spacing_item_small))
    }

    override fun bind(view: View, item: BannerItemLoaderVo) {
    }
}
