/*
 * Inflates the organization search layout and collects its toolbar, search field, list, find
 * button and progress bar into a typed holder. inflate checks that every one of the five views
 * exists before the binding is built, so a binding never holds a missing view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.syredex.android.R

/**
 * The views of the router organization search (layout fragment_search_organization).
 */
class AddOrganizationBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val input: EditText,
    val recycler: RecyclerView,
    val button: Button,
    val progress: ProgressBar,
) : ViewBinding {
    /**
     * The inflated root, which is also the view searched for each child id.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Throws NullPointerException naming the first required view that is missing.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AddOrganizationBinding {
            // When attachToParent is true, LayoutInflater returns parent instead of the layout's
            // own root, and the ids are then looked up under parent.
            val view = inflater.inflate(R.layout.fragment_search_organization, parent, attachToParent)
            // A null lookup becomes the NullPointerException, with the full resource name of the
            // id that could not be found.
            fun <T : View> find(id: Int): T =
                ViewBindings.findChildViewById<View>(view, id) as T?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The arguments follow the constructor's order: toolbar, search field, list, find
            // button, progress bar.
            return AddOrganizationBinding(
                view, find(R.id.app_toolbar), find(R.id.etSearch), find(R.id.rvList), find(R.id.btnFind), find(R.id.pbLoading)
            )
        }
    }
}
