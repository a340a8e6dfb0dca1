/*
 * Binds the map screen's inflated layout. inflate builds layout fragment_map and casts its root to
 * LinearLayout. It then finds the toolbar and the map container under that root, in that order. If
 * a view is missing, it throws with the resource name of the first one it could not find. The
 * binding then hands the three views to callers through its properties and getRoot.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.syredex.android.R

/** The map screen's views (fragment_map): the toolbar over the map's container. */
class FragmentMapBinding(private val rootView: LinearLayout, val toolbar: Toolbar, val mapContainer: View) : ViewBinding {

    /**
     * The inflated layout's top view, not the toolbar or the container; this is the view to attach
     * or return for the screen.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates without attaching, then adds the view to parent itself when asked. With
         * attachToParent true and a null parent, the view is simply left unattached.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMapBinding {
            // Passing false makes the inflater return the layout's own root rather than parent,
            // which is what the LinearLayout cast below needs.
            val view = inflater.inflate(R.layout.fragment_map, parent, false)
            if (attachToParent) parent?.addView(view)
            // missingId always names the lookup in progress: toolbar first, then mapContainer once
            // the toolbar was found. The exception therefore reports whichever lookup returned
            // null.
            var missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                missingId = R.id.mapContainer
                val container = ViewBindings.findChildViewById<View>(view, R.id.mapContainer)
                // The cast holds only if fragment_map's root is a LinearLayout; otherwise it
                // throws ClassCastException, not the missing-view error.
                if (container != null) return FragmentMapBinding(view as LinearLayout, toolbar, container)
            }
            // Reached only when a lookup returned null; getResourceName turns the int id into its
            // package:type/entry name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
