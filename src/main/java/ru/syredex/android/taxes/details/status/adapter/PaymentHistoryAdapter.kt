/*
 * Binds TaxPaymentEvent items to plain TextViews built in code. setItems swaps the list and
 * redraws everything. Each bind builds the line from whichever of date, text and amount are
 * present.
 */
package ru.syredex.android.taxes.details.status.adapter

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import unnamed.DateFormatter
import unnamed.TaxPaymentEvent
import unnamed.formatRubles

/**
 * The payments of a tax in the status sheet, one line each: date, text and amount. A tap hands the
 * payment to onItemClick.
 */
class PaymentHistoryAdapter(
    private val onItemClick: (TaxPaymentEvent, Bundle) -> Unit,
) : RecyclerView.Adapter<PaymentHistoryAdapter.Holder>() {

    private var items: List<TaxPaymentEvent> = emptyList()

    fun setItems(items: List<TaxPaymentEvent>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val view = holder.itemView as TextView
        // Null parts are dropped, not left blank: an event with only text and amount shows as
        // "text · amount", with no stray separator.
        view.text = listOfNotNull(
            item.date?.let { DateFormatter.formatDate(view.resources, it) },
            item.text,
            item.amount?.let { formatRubles(it, view.context) }
        ).joinToString(" · ")
        // The listener is set again on every bind so a recycled view reports its current item; the
        // Bundle passed is always Bundle.EMPTY.
        view.setOnClickListener { onItemClick(item, Bundle.EMPTY) }
    }

    class Holder(view: TextView) : RecyclerView.ViewHolder(view)
}
