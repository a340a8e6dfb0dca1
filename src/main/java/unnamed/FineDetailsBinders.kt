package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil3.load

/*
 * The rows of the fine details list (FineDetailsItemsBuilder's items), drawn for FineDetailsFragment.
 * clickArgs carry the extras FineDetailsResultHandler reads for the row.
 */

private fun ViewGroup.verticalRow(vararg children: View): LinearLayout = LinearLayout(context).apply {
    val padding = resources.getDimensionPixelSize(R.dimen.spacing_item_small)
    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    orientation = LinearLayout.VERTICAL
    setPadding(padding, padding, padding, padding)
    children.forEach { addView(it) }
}

private fun ViewGroup.textRow(): TextView = TextView(context).apply {
    val padding = resources.getDimensionPixelSize(R.dimen.spacing_item_small)
    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    setPadding(padding, padding, padding, padding)
}

/**
 * Draws the header of a debt still loading (title and number). It reports its height, the span the
 * toolbar blends over, under "extra_value".
 */
class HeaderLoadingBinder : ItemBinderDelegate<HeaderLoadingData> {
    private var height = 0

    override fun createView(parent: ViewGroup): View = parent.verticalRow(TextView(parent.context), TextView(parent.context))

    override fun bind(view: View, item: HeaderLoadingData) {
        val row = view as LinearLayout
        (row.getChildAt(0) as TextView).text = item.title
        (row.getChildAt(1) as TextView).text = item.subtitle
        view.post { height = view.height }
    }

    override fun clickArgs(item: HeaderLoadingData): Bundle = bundleOf("extra_value" to height)
}

/** Draws the loading placeholder under the header. */
object LoaderBinder : ItemBinderDelegate<SingletonHolder> {
    override fun createView(parent: ViewGroup): View = ProgressBar(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: View, item: SingletonHolder) = Unit
}

/** Draws a load error as its message; a tap loads the debt again. */
object ErrorBinder : ItemBinderDelegate<ErrorVO> {
    override fun createView(parent: ViewGroup): View = parent.textRow()

    override fun bind(view: View, item: ErrorVO) {
        (view as TextView).text = item.message
    }
}

/**
 * Draws the debt's header: title, description, amounts and its status rows (InfoViewState, each
 * opening its info; BooleanFlag a divider; SpaceVO a gap). A tap on the header opens the car
 * (transportId) the debt was found by.
 */
class HeaderBinder(private val onItemClick: (Any, Bundle) -> Unit) : ItemBinderDelegate<HeaderVo3> {
    override fun createView(parent: ViewGroup): View = parent.verticalRow(
        TextView(parent.context),
        TextView(parent.context),
        TextView(parent.context),
        TextView(parent.context),
        TextView(parent.context),
        LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL },
    )

    override fun bind(view: View, item: HeaderVo3) {
        val row = view as LinearLayout
        (row.getChildAt(0) as TextView).text = item.name
        (row.getChildAt(1) as TextView).text = item.description
        (row.getChildAt(2) as TextView).text = item.amount
        // The full amount and the discount show only while the discount is active.
        (row.getChildAt(3) as TextView).apply {
            text = listOfNotNull(item.fullAmount, item.discountPercent).joinToString(" ")
            visibility = if (item.hasDiscount) View.VISIBLE else View.GONE
        }
        (row.getChildAt(4) as TextView).apply {
            text = listOfNotNull(item.accrualTitle.takeIf { !item.isMovedToOrder }, item.accrualAmount).joinToString(" ")
        }
        val statusList = row.getChildAt(5) as LinearLayout
        statusList.removeAllViews()
        item.statusList.forEach { status ->
            statusList.addView(
                when (status) {
                    is InfoViewState -> TextView(view.context).apply {
                        text = listOfNotNull(context.getString(status.textRes), status.text).joinToString("\n")
                        setCompoundDrawablesRelativeWithIntrinsicBounds(status.colorRes, 0, 0, 0)
                        setOnClickListener {
                            onItemClick(
                                status,
                                bundleOf(
                                    "extra_value" to ItemAction.INFO,
                                    "extra_type" to status.source,
                                    "extra_event" to status.iconRes,
                                )
                            )
                        }
                    }

                    is SpaceVO -> View(view.context).apply {
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(status.size))
                    }

                    else -> View(view.context).apply {
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
                        setBackgroundColor(ContextCompat.getColor(context, R.color.divider_lines))
                    }
                }
            )
        }
    }

    override fun clickArgs(item: HeaderVo3): Bundle =
        bundleOf("extra_type" to ItemAction.PROFILE, "extra_id" to item.transportId)
}

/** Draws a section title with its icon; a section with a report (itemType) opens it on a tap. */
object ButtonBinder : ItemBinderDelegate<ButtonVO> {
    override fun createView(parent: ViewGroup): View = parent.textRow()

    override fun bind(view: View, item: ButtonVO) {
        (view as TextView).setText(item.title)
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
    }
}

/**
 * Draws the debt's documents: its file and its PDF, each opening in the receipt screen
 * (FineDetailsPresenter.handleDocument); a tap elsewhere on the block opens the first.
 */
class DocumentsBinder(private val onItemClick: (Any, Bundle) -> Unit) : ItemBinderDelegate<DocumentsVO> {
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        addView(parent.textRow())
        addView(parent.textRow())
    }

    override fun bind(view: View, item: DocumentsVO) {
        val row = view as LinearLayout
        bindLink(row.getChildAt(0) as TextView, item, item.fileUrl, PaymentKind.PAYMENT)
        bindLink(row.getChildAt(1) as TextView, item, item.pdfUrl, PaymentKind.FINE)
    }

    private fun bindLink(link: TextView, item: DocumentsVO, url: String?, kind: PaymentKind) {
        link.visibility = if (url != null) View.VISIBLE else View.GONE
        link.text = url
        link.setOnClickListener { onItemClick(item, documentArgs(item, url, kind)) }
    }

    private fun documentArgs(item: DocumentsVO, url: String?, kind: PaymentKind): Bundle =
        bundleOf("extra_id" to item.id, "extra_url" to url, "extra_type" to kind)

    /** A tap on the block outside the links opens its first document (the list adapter taps every row). */
    override fun clickArgs(item: DocumentsVO): Bundle =
        if (item.fileUrl != null) documentArgs(item, item.fileUrl, PaymentKind.PAYMENT) else documentArgs(item, item.pdfUrl, PaymentKind.FINE)
}

/** Draws the date and number of the debt; a tap offers to copy the number. */
object DateAndUinBinder : ItemBinderDelegate<DateAndUinVO> {
    override fun createView(parent: ViewGroup): View = parent.verticalRow(TextView(parent.context), TextView(parent.context))

    override fun bind(view: View, item: DateAndUinVO) {
        val row = view as LinearLayout
        (row.getChildAt(0) as TextView).text = item.title
        (row.getChildAt(1) as TextView).text = item.subtitle
    }

    override fun clickArgs(item: DateAndUinVO): Bundle = bundleOf("extra_value" to item.number, "extra_event" to item.event)
}

/** Draws the fine's photos (or their loading state) as a horizontal list of its own. */
class MapAndPhotosBinder(private val onItemClick: (Any, Bundle) -> Unit) : ItemBinderDelegate<MapAndPhotosVO> {
    override fun createView(parent: ViewGroup): View = RecyclerView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = ItemBinderAdapter(onItemClick).apply {
            delegates.add(FullPhotoVO::class to FullPhotoBinder)
            delegates.add(PhotoItemVO::class to PhotoItemBinder)
            delegates.add(LoadPhotosVo::class to LoadPhotosBinder)
            delegates.add(SpaceVO::class to PhotoGapBinder)
        }
    }

    override fun bind(view: View, item: MapAndPhotosVO) {
        ((view as RecyclerView).adapter as ItemBinderAdapter).submitList(item.internalItems)
    }

    override fun clickArgs(item: MapAndPhotosVO): Bundle = bundleOf("extra_id" to item.fineId)
}

/** A gap between the photos of the horizontal strip: as wide as its size (a full-width space would hide the photos). */
private object PhotoGapBinder : ItemBinderDelegate<SpaceVO> {
    override fun createView(parent: ViewGroup): View = View(parent.context)

    override fun bind(view: View, item: SpaceVO) {
        view.layoutParams = RecyclerView.LayoutParams(view.resources.getDimensionPixelSize(item.size), RecyclerView.LayoutParams.MATCH_PARENT)
    }
}

/** Draws the only photo of the fine across the list's width. */
object FullPhotoBinder : ItemBinderDelegate<FullPhotoVO> {
    override fun createView(parent: ViewGroup): View = ImageView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        adjustViewBounds = true
    }

    override fun bind(view: View, item: FullPhotoVO) {
        (view as ImageView).load(item.photo.url)
    }
}

/** Draws one of the fine's photos as a square. */
object PhotoItemBinder : ItemBinderDelegate<PhotoItemVO> {
    override fun createView(parent: ViewGroup): View = ImageView(parent.context).apply {
        val size = resources.getDimensionPixelSize(R.dimen.spacing_item_small) * 10
        layoutParams = RecyclerView.LayoutParams(size, size)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun bind(view: View, item: PhotoItemVO) {
        (view as ImageView).load(item.photo.url)
    }
}

/** Draws the photos not shown yet: a progress while loading, else a row whose tap loads them. */
object LoadPhotosBinder : ItemBinderDelegate<LoadPhotosVo> {
    override fun createView(parent: ViewGroup): View = parent.verticalRow(ProgressBar(parent.context), TextView(parent.context))

    override fun bind(view: View, item: LoadPhotosVo) {
        val row = view as LinearLayout
        val isLoading = item.state == LoadingState.LOADING
        row.getChildAt(0).visibility = if (isLoading) View.VISIBLE else View.GONE
        row.getChildAt(1).visibility = if (isLoading) View.GONE else View.VISIBLE
        (row.getChildAt(1) as TextView).setText(R.string.fine_details_load_photos)
    }

    override fun clickArgs(item: LoadPhotosVo): Bundle = bundleOf("extra_id" to item.fineId)
}

/** Draws a plain text row. */
object TextBinder : ItemBinderDelegate<TextVo> {
    override fun createView(parent: ViewGroup): View = parent.textRow()

    override fun bind(view: View, item: TextVo) {
        (view as TextView).text = item.text
    }
}

/** Draws the place of the offence by its coordinates; a tap opens it on the map. */
object MapBinder : ItemBinderDelegate<MapVo> {
    override fun createView(parent: ViewGroup): View = parent.textRow()

    override fun bind(view: View, item: MapVo) {
        (view as TextView).text = "${item.lat}, ${item.lng}"
    }
}

/** Draws the law article (title) and its text; a tap offers to copy the article. */
object DescriptionBinder : ItemBinderDelegate<DescriptionVO> {
    override fun createView(parent: ViewGroup): View = parent.verticalRow(TextView(parent.context), TextView(parent.context))

    override fun bind(view: View, item: DescriptionVO) {
        val row = view as LinearLayout
        (row.getChildAt(0) as TextView).text = item.title
        (row.getChildAt(1) as TextView).text = item.description
    }

    override fun clickArgs(item: DescriptionVO): Bundle = bundleOf("extra_value" to item.title)
}

/** Draws a titled value; a tap copies it or, for a phone, calls it (action). */
object InfoRowBinder : ItemBinderDelegate<InfoRowVO> {
    override fun createView(parent: ViewGroup): View = parent.verticalRow(TextView(parent.context), TextView(parent.context))

    override fun bind(view: View, item: InfoRowVO) {
        val row = view as LinearLayout
        (row.getChildAt(0) as TextView).setText(item.title)
        (row.getChildAt(1) as TextView).text = item.value
    }

    override fun clickArgs(item: InfoRowVO): Bundle =
        bundleOf("extra_type" to item.action, "extra_event" to item.event, "extra_value" to item.value)
}

/** Draws the button that reports the debt's data as not enough. */
object NotEnoughDataBinder : ItemBinderDelegate<NotEnoughDataVO> {
    override fun createView(parent: ViewGroup): View = parent.textRow()

    override fun bind(view: View, item: NotEnoughDataVO) {
        (view as TextView).setText(item.title)
    }
}

/** Draws the button to the fine's dispute page. */
object DisputeBinder : ItemBinderDelegate<DisputeVo> {
    override fun createView(parent: ViewGroup): View = parent.textRow()

    override fun bind(view: View, item: DisputeVo) {
        (view as TextView).setText(R.string.fine_details_dispute)
    }

    override fun clickArgs(item: DisputeVo): Bundle = bundleOf("extra_value" to item.url)
}

/** Draws the button that marks the debt as paid elsewhere. */
object MoveToPaidBinder : ItemBinderDelegate<MoveToPaidVO> {
    override fun createView(parent: ViewGroup): View = parent.textRow()

    override fun bind(view: View, item: MoveToPaidVO) {
        (view as TextView).setText(R.string.dialog_move_to_paid_title)
    }
}
