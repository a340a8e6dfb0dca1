/*
 * Binds the fines tab's included block. It looks up five required views under the given root in a
 * fixed order, stops at the first one that is missing, and otherwise wraps them all with that
 * root.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.syredex.android.R

/** The fines tab's included block (fines_pager_include): the add and action buttons and the progress. */
class FinesPagerIncludeBinding(
    private val rootView: FrameLayout,
    val addButton: Button,
    val actionOne: Button,
    val actionTwo: Button,
    val progressContainer: FrameLayout,
    val progress: ContentLoadingProgressBar,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** Fails with the name of the first required view that is missing. */
        fun bind(view: View): FinesPagerIncludeBinding {
            // missingId always holds the id now being looked up. When a lookup returns null, the
            // nesting falls through to the throw with that id. For example, if action_one is
            // absent, the message names action_one, and action_two and the later views are never
            // searched.
            var missingId = R.id.add_button
            val addButton = ViewBindings.findChildViewById<Button>(view, R.id.add_button)
            if (addButton != null) {
                missingId = R.id.action_one
                val actionOne = ViewBindings.findChildViewById<Button>(view, R.id.action_one)
                if (actionOne != null) {
                    missingId = R.id.action_two
                    val actionTwo = ViewBindings.findChildViewById<Button>(view, R.id.action_two)
                    if (actionTwo != null) {
                        missingId = R.id.progress_container
                        val progressContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.progress_container)
                        if (progressContainer != null) {
                            missingId = R.id.progress
                            val progress = ViewBindings.findChildViewById<ContentLoadingProgressBar>(view, R.id.progress)
                            if (progress != null) {
                                // Reached only when all five views are found. The root cast throws
                                // ClassCastException if the bound view is not a FrameLayout.
                                return FinesPagerIncludeBinding(view as FrameLayout, addButton, actionOne, actionTwo, progressContainer, progress)
                            }
                        }
                    }
                }
            }
            // getResourceName turns the numeric id into its resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
