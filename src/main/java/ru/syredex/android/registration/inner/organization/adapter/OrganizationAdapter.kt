package ru.syredex.android.registration.inner.organization.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.syredex.android.R
import unnamed.ErrorNone
import unnamed.LoadingItem
import unnamed.NotFoundVo
import unnamed.OrganizationSearchVo
import unnamed.SearchHeaderVo

/**
 * Rows of the organization search: a title, the organizations found, "not found", a server error
 * or a spinner. A tap hands the row's item to onClick.
 */
class OrganizationAdapter(private val onClick: (Any) -> Unit) : RecyclerView.Adapter<OrganizationAdapter.Holder>() {

    private var items: List<Any> = emptyList()

    fun setItems(items: List<*>) {
        this.items = items.filterNotNull()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] === LoadingItem) TYPE_LOADING else TYPE_TEXT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = if (viewType == TYPE_LOADING) ProgressBar(parent.context) else TextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        if (view is TextView) {
            val context = view.context
            view.text = when (item) {
                SearchHeaderVo -> context.getString(R.string.organization_title)
                is OrganizationSearchVo -> "${item.organization.name}\n${item.organization.inn}"
                is NotFoundVo -> item.message ?: context.getString(R.string.organization_support, item.query)
                ErrorNone -> context.getString(R.string.organization_error)
                else -> item.toString()
            }
        }
        // The title and the spinner are not choices.
        view.setOnClickListener(
            if (item === SearchHeaderVo || item === LoadingItem) null else View.OnClickListener { onClick(item) }
        )
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val TYPE_TEXT = 0
        const val TYPE_LOADING = 1
    }
}
