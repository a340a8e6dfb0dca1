package ru.syredex.android.osago

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.syredex.android.R
import ru.syredex.android.feed.adapter.WidgetAdapter
import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.OsagoPolicyItemVO

/**
 * The OSAGO policy widget on the OSAGO main screen and in the feed (the decompiled holder, OsagoPolicyViewHolder,
 * stands only as an obfuscated fragment): its title, its second title, and one row per plate with the plate's policy
 * number and comment. A text or plate that carries an action reports it under "widget_action", as
 * OsagoMainPresenter.clickItem and FeedPresenter.sendMetricAsOnClickWidget read it.
 */
class OsagoPolicyHolder(parent: ViewGroup) : WidgetAdapter.WidgetHolder(LinearLayout(parent.context).apply {
    orientation = LinearLayout.VERTICAL
    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
}) {

    override fun bind(item: Any, onItemClick: (Any, Bundle) -> Unit) {
        item as OsagoPolicyItemVO
        val root = itemView as LinearLayout
        val context = root.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.spacing_item_small)
        root.removeAllViews()
        root.setPadding(padding, padding, padding, padding)

        fun text(widgetText: WidgetText?, clickAction: String? = widgetText?.action) = widgetText?.let {
            TextView(context).apply {
                text = it.text
                if (clickAction != null) setOnClickListener { onItemClick(item, actionArgs(clickAction)) }
            }
        }

        text(item.title)?.let(root::addView)
        if (item.isShowSettingsIcon == true) {
            root.addView(ImageView(context).apply {
                setImageResource(2131230972)
                setOnClickListener { onItemClick(item, Bundle().apply { putBoolean("widget_settings", true) }) }
            })
        }
        text(item.secondTitle)?.let(root::addView)
        item.plates.orEmpty().forEach { plate ->
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(0, padding, 0, 0)
            }
            val number = listOfNotNull(plate.number?.text, plate.region?.text).joinToString(" ")
            row.addView(TextView(context).apply { text = number })
            plate.content?.let { content ->
                text(content.policyNumber)?.let(row::addView)
                text(content.policyNumberComment)?.let(row::addView)
            }
            plate.action?.let { action -> row.setOnClickListener { onItemClick(item, actionArgs(action)) } }
            root.addView(row)
        }
    }

    private fun actionArgs(action: String) = Bundle().apply { putString("widget_action", action) }
}
