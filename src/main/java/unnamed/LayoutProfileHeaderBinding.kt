package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.syredex.android.R

/**
 * The header of the profile tab: its content (title, subtitle, icon, logo, the hint's host) and
 * the shimmer shown while it loads.
 */
class LayoutProfileHeaderBinding(
    private val rootView: View,
    val headerBinding: Content,
    val shimmerBinding: Shimmer,
) : ViewBinding {
    override fun getRoot(): View = rootView

    class Content(
        private val rootView: View,
        val tvTitle: TextView,
        val tvSubtitle: TextView,
        val ivIcon: ImageView,
        val ivLogo: ImageView,
        val hintHost: View,
    ) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    class Shimmer(private val rootView: View) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    companion object {
        /** Throws when a view of the header is missing, naming it. */
        @JvmStatic
        fun bind(view: View): LayoutProfileHeaderBinding {
            val content = view.requireViewById<View>(R.id.content_container)
            return LayoutProfileHeaderBinding(
                view,
                Content(
                    content,
                    content.requireViewById(R.id.tvTitle),
                    content.requireViewById(R.id.tvSubtitle),
                    content.requireViewById(R.id.ivIcon),
                    content.requireViewById(R.id.ivLogo),
                    content.requireViewById(R.id.hint_host),
                ),
                Shimmer(view.requireViewById(R.id.shimmer_layout)),
            )
        }
    }
}
