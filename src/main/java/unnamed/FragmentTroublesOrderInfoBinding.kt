/*
 * Binds the unpaid order info page's layout. inflate builds fragment_troubles_order_info, casts
 * the returned view to FrameLayout and finds the info text by the id tvInfo. If that view is
 * absent, it throws with the id's resource name.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.syredex.android.R

/** The views of layout fragment_troubles_order_info (the unpaid order info page): its info text. */
class FragmentTroublesOrderInfoBinding(
    private val rootView: FrameLayout,
    val infoText: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTroublesOrderInfoBinding {
            // The inflater returns the layout's root when not attaching, and parent when attaching
            // with a non-null parent. The FrameLayout cast applies to whichever comes back.
            val root = inflater.inflate(R.layout.fragment_troubles_order_info, parent, attachToParent) as FrameLayout
            // findViewById searches root and all its descendants; a null result falls through to
            // the elvis branch and throws.
            val infoText = root.findViewById<TextView>(R.id.tvInfo)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvInfo))
            return FragmentTroublesOrderInfoBinding(root, infoText)
        }
    }
}
