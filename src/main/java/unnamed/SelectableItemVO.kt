package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** A row that can be chosen; args go with a tap on it. */
data class SelectableItemVO(val title: String, val args: Bundle)

/** Draws a SelectableItemVO as a one-line text row. */
object SelectableItemDelegate : ItemBinderDelegate<SelectableItemVO> {
    override fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)

    override fun bind(view: View, item: SelectableItemVO) {
        (view as TextView).text = item.title
    }

    override fun clickArgs(item: SelectableItemVO): Bundle = item.args
}

/** A heading between rows. */
data class SectionTitleVO(val title: String)

/** Draws a SectionTitleVO as a one-line text row. */
object SectionTitleDelegate : ItemBinderDelegate<SectionTitleVO> {
    override fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)

    override fun bind(view: View, item: SectionTitleVO) {
        (view as TextView).text = item.title
    }
}
