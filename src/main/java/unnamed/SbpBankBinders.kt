package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import ru.syredex.android.R

/** Draws a bank (ItemModel2) of the SBP bank selection sheet: its logo and name. */
object SbpBankBinder : ItemBinderDelegate<ItemModel2> {
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_item_small)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.HORIZONTAL
        setPadding(padding, padding, padding, padding)
        val logoSize = resources.getDimensionPixelSize(R.dimen.margin_16) * 2
        addView(ImageView(context), LinearLayout.LayoutParams(logoSize, logoSize))
        addView(TextView(context).apply { setPadding(padding, 0, 0, 0) })
    }

    override fun bind(view: View, item: ItemModel2) {
        val row = view as LinearLayout
        (row.getChildAt(0) as ImageView).load(item.logoUrl)
        (row.getChildAt(1) as TextView).text = item.bankName
    }
}

/** Draws a LineDividerVo: a line of its height (px) indented by its padding (a dimen). */
object LineDividerBinder : ItemBinderDelegate<LineDividerVo> {
    override fun createView(parent: ViewGroup): View = View(parent.context)

    override fun bind(view: View, item: LineDividerVo) {
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, item.height).apply {
            leftMargin = view.resources.getDimensionPixelSize(item.padding)
        }
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.divider_lines))
    }
}

/** The empty row a search without results shows (the sheet's empty group tells the rest). */
object EmptySearchBinder : ItemBinderDelegate<EmptySearchVO> {
    override fun createView(parent: ViewGroup): View = View(parent.context)

    override fun bind(view: View, item: EmptySearchVO) {
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0)
    }
}
