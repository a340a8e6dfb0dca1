package unnamed

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/** The views of layout fragment_info (the fine-in-progress info page): support button, title, description. */
class FragmentInfoBinding(
    private val rootView: NestedScrollView,
    val button: AppCompatButton,
    val title: TextView,
    val description: TextView,
) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView
}
