package unnamed

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/** The paid toll road info page's views (layout 2131558593): the root and the date title. */
class TollRoadPaidInfoBinding(
    private val rootView: NestedScrollView,
    val titleView: TextView,
) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView
}
