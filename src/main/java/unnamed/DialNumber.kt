package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** One phone number of the choose-a-number dialog (FineDetailsFragment.showSelectPhoneDialog). */
data class DialNumber(val number: String)

/** Hands the tapped DialNumber's number on. */
class DialNumberClickHandler(private val onNumberClick: (String) -> Unit) : (Any, Bundle) -> Unit {
    override fun invoke(item: Any, bundle: Bundle) = onNumberClick((item as DialNumber).number)
}

/** Draws a DialNumber as a one-line text row. */
object MiddleItemAdapterDelegate : ItemBinderDelegate<DialNumber> {
    override fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)

    override fun bind(view: View, item: DialNumber) {
        (view as TextView).text = item.number
    }
}
