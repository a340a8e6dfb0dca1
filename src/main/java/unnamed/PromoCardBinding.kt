package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.syredex.android.R

/**
 * The promo card inside the router plate screen: an icon, a title, a text and a close button.
 */
class PromoCardBinding(
    private val rootView: View,
    val closeButton: View,
    val icon: ImageView,
    val title: TextView,
    val subtitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Throws NullPointerException naming the first required view that is missing.
         */
        fun bind(view: View): PromoCardBinding {
            fun <T : View> find(id: Int): T =
                ViewBindings.findChildViewById<View>(view, id) as T?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return PromoCardBinding(view, find(R.id.close_button), find(R.id.icon), find(R.id.title), find(R.id.subtitle))
        }
    }
}
