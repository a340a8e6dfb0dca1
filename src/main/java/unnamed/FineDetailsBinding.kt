package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.syredex.android.R
import ru.syredex.android.common.ui.widget.ProgressPayButton
import ru.syredex.android.common.ui.widget.SimplePayButton

/**
 * The fine details screen's views: the toolbar (with the support button), the items list, the pay
 * buttons block (group: the progress pay button and the simple one) and the success overlay that
 * fades over the screen after a payment (progressBinding).
 */
class FineDetailsBinding(
    private val rootView: FrameLayout,
    val toolbar: Toolbar,
    val supportView: View,
    val recyclerView: RecyclerView,
    val group: View,
    val progressPayButton: ProgressPayButton,
    val simplePayButton: SimplePayButton,
    val progressBinding: ViewBinding,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /** Inflates the screen; a missing view throws, naming the first one not found. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FineDetailsBinding {
            val view = inflater.inflate(R.layout.fragment_fine_details, parent, false)
            if (attachToParent) parent?.addView(view)

            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val overlay = find<FrameLayout>(R.id.progress)
            return FineDetailsBinding(
                view as FrameLayout,
                find(R.id.toolbar),
                find(R.id.btnSupport),
                find(R.id.recyclerView),
                find(R.id.group),
                find(R.id.progressPayButton),
                find(R.id.btnPay),
                ViewBinding { overlay },
            )
        }
    }
}
