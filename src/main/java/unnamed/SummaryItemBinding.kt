/*
 * Binds one summary item: its root linear layout and the two text views found in it by id.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.syredex.android.R

/**
 * One summary slot of the service screen (layout summary_item): its title and details.
 */
class SummaryItemBinding(
    private val rootView: LinearLayout,
    val titleText: TextView,
    val detailsText: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The cast throws ClassCastException when the view is not a LinearLayout, and a missing id
         * gives null, which the constructor's non-null TextView parameters reject by throwing.
         */
        @JvmStatic
        fun bind(view: View): SummaryItemBinding = SummaryItemBinding(
            view as LinearLayout,
            view.findViewById(R.id.title_text),
            view.findViewById(R.id.details_text),
        )
    }
}
