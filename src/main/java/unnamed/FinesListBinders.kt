package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

/*
 * The rows of one fines tab (FinesListBuilder's items), drawn for FinesListFragment.
 */

private fun ViewGroup.verticalRow(count: Int): LinearLayout = LinearLayout(context).apply {
    val padding = resources.getDimensionPixelSize(R.dimen.spacing_item_small)
    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    orientation = LinearLayout.VERTICAL
    setPadding(padding, padding, padding, padding)
    repeat(count) { addView(TextView(context)) }
}

private fun LinearLayout.text(index: Int): TextView = getChildAt(index) as TextView

/** Draws a group title, upper-cased, in its text and background colors. */
object UppercaseHeaderBinder : ItemBinderDelegate<UppercaseHeaderVO> {
    override fun createView(parent: ViewGroup): View = parent.verticalRow(1)

    override fun bind(view: View, item: UppercaseHeaderVO) {
        val row = view as LinearLayout
        row.setBackgroundResource(item.backgroundColor)
        row.text(0).apply {
            text = item.title.uppercase(Locale.getDefault())
            setTextColor(context.getColor(item.textColor))
        }
    }
}

/** Draws an unpaid fine: its offence, date, amount and the document it came for (model). */
object NotPaidFineBinder : ItemBinderDelegate<NotPaidFineVO> {
    override fun createView(parent: ViewGroup): View = parent.verticalRow(4)

    override fun bind(view: View, item: NotPaidFineVO) {
        val row = view as LinearLayout
        row.text(0).text = item.shortDescription
        row.text(1).text = item.date
        row.text(2).text = item.amount.formatRubles(view.context)
        row.text(3).text = item.model
    }
}

/** Draws a fine charged again: as an unpaid fine, with the first amount after the current one. */
object AdditionalAccrualFineBinder : ItemBinderDelegate<AdditionalAccrualFineVO> {
    override fun createView(parent: ViewGroup): View = parent.verticalRow(4)

    override fun bind(view: View, item: AdditionalAccrualFineVO) {
        val row = view as LinearLayout
        row.text(0).text = item.shortDescription
        row.text(1).text = item.date
        row.text(2).text = "${item.amount.formatRubles(view.context)} (${item.originalAmount.formatRubles(view.context)})"
        row.text(3).text = item.model
    }
}

/** Draws an unpaid enforcement order: its description, date, amount to pay and the document it came for. */
object AdditionalAccrualOrderBinder : ItemBinderDelegate<AdditionalAccrualOrderVO> {
    override fun createView(parent: ViewGroup): View = parent.verticalRow(4)

    override fun bind(view: View, item: AdditionalAccrualOrderVO) {
        val row = view as LinearLayout
        row.text(0).text = item.shortDescription
        row.text(1).text = item.date
        row.text(2).text = item.amount.formatRubles(view.context)
        row.text(3).text = item.model
    }
}

/** Draws a context offer (title, subtitle, button caption); a tap hands on its id and link. */
object ContextOfferBinder : ItemBinderDelegate<ContextOfferVO> {
    override fun createView(parent: ViewGroup): View = parent.verticalRow(3)

    override fun bind(view: View, item: ContextOfferVO) {
        val row = view as LinearLayout
        row.text(0).setTextOrHide(item.title)
        row.text(1).setTextOrHide(item.subtitle)
        row.text(2).setTextOrHide(item.buttonCaption)
    }

    override fun clickArgs(item: ContextOfferVO): Bundle = bundleOf("offer_id" to item.id, "offer_link" to item.link)
}

/** Draws the row of a tab with nothing to pay. */
object EmptyPayableBinder : ItemBinderDelegate<EmptyPayableVO> {
    override fun createView(parent: ViewGroup): View = parent.verticalRow(1)

    override fun bind(view: View, item: EmptyPayableVO) {
        (view as LinearLayout).text(0).setText(R.string.fines_list_nothing_to_pay)
    }
}
