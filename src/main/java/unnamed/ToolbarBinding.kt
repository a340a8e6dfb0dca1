package unnamed

import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

/**
 * The binding of an included toolbar layout, whose root is the toolbar itself.
 */
class ToolbarBinding(private val rootView: Toolbar, val toolbar: Toolbar) : ViewBinding {
    override fun getRoot(): Toolbar = rootView
}
