package ru.syredex.android.support

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * The support dialog's grid: each [ShareItem] as its icon above its label.
 */
class ResolveInfoAdapter(private val context: Context) : BaseAdapter() {

    private var items: List<ShareItem> = emptyList()

    fun setItems(items: List<ShareItem>) {
        this.items = items
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): ShareItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? TextView ?: TextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            compoundDrawablePadding = padding
            maxLines = 2
        }
        val item = getItem(position)
        view.text = item.label
        val size = (48 * view.resources.displayMetrics.density).toInt()
        item.icon?.setBounds(0, 0, size, size)
        view.setCompoundDrawables(null, item.icon, null, null)
        return view
    }
}
