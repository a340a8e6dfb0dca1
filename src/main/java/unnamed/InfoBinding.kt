/*
 * Inflates the closed toll road info layout and keeps its root and date view for the fragment.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The closed toll road info page's views (TollRoadClosedInfoFragment): the root and the date. */
class InfoBinding(
    private val rootView: View,
    val dateView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InfoBinding {
            // With attachToParent true and a parent, inflate returns the parent, so rootView
            // becomes the parent and dateView is looked up within it.
            val view = inflater.inflate(R.layout.fragment_toll_road_closed_info, parent, attachToParent)
            return InfoBinding(view, view.findViewById(R.id.dateView))
        }
    }
}
