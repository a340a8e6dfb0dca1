/*
 * inflate inflates the layout, finds both children by id and hands them with the root to the
 * constructor; getRoot then returns that root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import ru.syredex.android.R

/** The fine info screen's views (layout activity_info): the toolbar and the status page container. */
class InfoScreenBinding(
    private val rootView: FrameLayout,
    val toolbar: Toolbar,
    val container: FrameLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InfoScreenBinding {
            // The cast expects a FrameLayout at the layout's root; any other type throws
            // ClassCastException.
            val root = inflater.inflate(R.layout.activity_info, parent, attachToParent) as FrameLayout
            // A missing child throws NullPointerException naming the id's resource, so no binding
            // with an absent view is ever returned.
            val toolbar = root.findViewById<Toolbar>(R.id.app_toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.app_toolbar))
            val container = root.findViewById<FrameLayout>(R.id.container)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.container))
            return InfoScreenBinding(root, toolbar, container)
        }
    }
}
