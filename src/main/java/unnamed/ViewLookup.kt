package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The view binding lookup under the names the screens use: the view with the id among the root's
 * descendants, or null.
 */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = findChildViewById(rootView, id)

    @JvmStatic
    fun findChild(rootView: View, id: Int): View? = findChildViewById(rootView, id)

    @JvmStatic
    fun findChildById(rootView: View, id: Int): View? = findChildViewById(rootView, id)

    @JvmStatic
    fun findById(rootView: View, id: Int): View? = findChildViewById(rootView, id)

    @JvmStatic
    fun find(rootView: View, id: Int): View? = findChildViewById(rootView, id)
}

/**
 * The same lookup as ViewLookup, read under another name.
 */
object BindingViews {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewLookup.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewLookup.findChildViewById(rootView, id)

    @JvmStatic
    fun findChild(rootView: View, id: Int): View? = ViewLookup.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildById(rootView: View, id: Int): View? = ViewLookup.findChildViewById(rootView, id)

    @JvmStatic
    fun findView(rootView: View, id: Int): View? = ViewLookup.findChildViewById(rootView, id)
}
