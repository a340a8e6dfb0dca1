/*
 * Builds a NotificationPermissionDescriptionBinding from an inflated view by finding the button,
 * the image, and the body, extra and title texts in turn. The root itself must be the ScrollView,
 * and it fills both the root slot and the scroll view slot. When a lookup fails, the id of that
 * view is turned into a resource name for the report.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings

object NotificationDescriptionBinder : (View) -> NotificationPermissionDescriptionBinding? {
    override fun invoke(root: View): NotificationPermissionDescriptionBinding? {
        // id always holds the id of the last lookup, so on failure it names the first view that
        // was missing.
        var id = R.id.button_allow
        val button = ViewBindings.findChildViewById<AppCompatButton>(root, id)
        if (button != null) {
            id = R.id.image_view
            val imageView = ViewBindings.findChildViewById<ImageView>(root, id)
            if (imageView != null) {
                // This cast throws ClassCastException, not the missing-view report, when the root
                // is not a ScrollView.
                val scrollView = root as ScrollView
                id = R.id.text_view_body
                val textBody = ViewBindings.findChildViewById<TextView>(root, id)
                if (textBody != null) {
                    id = R.id.text_view_extra
                    val extra = ViewBindings.findChildViewById<TextView>(root, id)
                    if (extra != null) {
                        id = R.id.text_view_title
                        val title = ViewBindings.findChildViewById<TextView>(root, id)
                        if (title != null) {
                            return NotificationPermissionDescriptionBinding(
                                scrollView,
                                button,
                                imageView,
                                scrollView,
                                textBody,
                                extra,
                                title
                            )
                        }
                    }
                }
            }
        }

        // Reached only when one of the five lookups returned null.
        val resourceName = root.resources.getResourceName(id)
        val message = "Missing required view with ID: " + resourceName
        Failures.nullPointer(message)
        // If Failures.nullPointer returns, the caller gets null; SplashFragment's binding getter
        // turns that into an exception through !!.
        return null
    }
}
