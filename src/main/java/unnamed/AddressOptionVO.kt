package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** One suggested address of the address search. */
data class AddressOptionVO(val address: String)

/** Draws an address suggestion as a one-line text row. */
object AddressOptionDelegate : ItemBinderDelegate<AddressOptionVO> {
    override fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)

    override fun bind(view: View, item: AddressOptionVO) {
        (view as TextView).text = item.address
    }
}
