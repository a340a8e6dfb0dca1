package unnamed

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of the screen that shows the document a debt was found by.
 */
class PayByUinFindBinding(
    private val rootView: ConstraintLayout,
    val toolbar: Toolbar,
    val thirdText: TextView,
    val firstText: TextView,
    val action: TextView,
    val secondText: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
