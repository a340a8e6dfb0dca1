package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

/**
 * The views of the help screen (HelpFragment.inflateBinding): the cards, the toolbar and the status
 * line.
 */
class HelpBinding(
    private val rootView: LinearLayout,
    val contentContainer: HelpContentBinding,
    val reportBugCard: LinearLayout,
    val helpBookCard: LinearLayout,
    val helpRemoveFinesCard: LinearLayout,
    val helpCard: LinearLayout,
    val supportProjectCard: LinearLayout,
    val feedbackCard: LinearLayout,
    val toolbar: Toolbar,
    val statusMessage: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
