package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

/** The move-to-paid screen's views: the action button, the toolbar and the four text lines. */
class MoveToPaidBinding(
    private val rootView: LinearLayout,
    val actionButton: AppCompatButton,
    val toolbar: Toolbar,
    val text1: TextView,
    val text2: TextView,
    val text3: TextView,
    val text4: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
