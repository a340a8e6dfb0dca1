package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import ru.syredex.android.R

/**
 * The load error's views (layout content_error, included by the service screen): its title, its
 * details and the group of its action buttons.
 */
class ContentErrorBinding(
    private val rootView: ConstraintLayout,
    val contentLayout: ConstraintLayout,
    val titleText: TextView,
    val detailsText: TextView,
    val actionButtonGroup: Group,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ContentErrorBinding = ContentErrorBinding(
            view as ConstraintLayout,
            view,
            view.findViewById(R.id.title_text),
            view.findViewById(R.id.details_text),
            view.findViewById(R.id.action_button_group),
        )
    }
}
