package unnamed

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/** The paid order info page's views: the message and the support link. */
class OrderInfoPaidBinding(
    private val rootView: NestedScrollView,
    val messageView: TextView,
    val linkView: TextView,
) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView
}
