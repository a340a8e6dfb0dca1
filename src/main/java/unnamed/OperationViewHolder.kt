/*
 * Fills one list row from a PaidOrderVO: the amount, description, date and model texts, the
 * receipt and photo icons, a status subtitle and an optional coloured badge. Taps on the row are
 * sent to the presenter.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

class OperationViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {

    override fun createBinding(parent: ViewGroup): ViewBinding = TaxItemBinding.inflate(LayoutInflater.from(context), parent)

    override fun bind(item: Any) {
        // Items of any other type throw ClassCastException here.
        val order = item as PaidOrderVO

        (binding as TaxItemBinding).apply {
            statusText.text = order.shortDescription
            titleText.text = AppUtils.formatRubles(order.amount, context)

            rightIcon.isVisible = order.hasReceipt
            leftIcon.isVisible = order.hasPhoto
            amountText.text = order.date
            dateText.text = order.model

            // Orders with status in_progress show a fixed verification text, and all others show
            // their payStatus in the outline colour.
            if (order.orderStatus == "in_progress") {
                subtitleText.setText(R.string.order_verification_text)
                subtitleText.setTextColor(context.getColor(R.color.colorPrimaryOnSurfaceVariant))
            } else {
                subtitleText.text = order.payStatus
                subtitleText.setTextColor(context.getColor(R.color.colorOutline))
            }

            val debtStatus = order.paidBadge

            // Without a badge the label is hidden. With one, its colour strings go through
            // Color.parseColor, which throws IllegalArgumentException for text it cannot parse.
            when (debtStatus) {
                null -> paidText.isGone = true
                else -> {
                    paidText.isVisible = true
                    paidText.text = debtStatus.text
                    AppUtils.setBackgroundTint(paidText, Color.parseColor(debtStatus.backgroundColor))
                    paidText.setTextColor(Color.parseColor(debtStatus.textColor))
                }
            }

            itemView.setOnClickListener { presenter.openOperation(order) }
        }
    }
}
