package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The content block of the help screen: the description and the link under it.
 */
class HelpContentBinding(
    private val rootView: LinearLayout,
    val description: TextView,
    val link: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
