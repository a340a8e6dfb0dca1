package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ru.syredex.android.R
import ru.syredex.android.common.ui.widget.PayButtonsView
import ru.syredex.android.common.ui.widget.SimplePayButton

/**
 * One fines tab's views (fragment_fines_list): the list under pull-to-refresh, the pay buttons and
 * the simple pay button under it, and the success overlay that fades over the tab (overlay).
 */
class FinesListBinding(
    private val rootView: FrameLayout,
    val swipeRefresh: SmartRefreshLayout,
    val recyclerView: RecyclerView,
    val payButtons: PayButtonsView,
    val simplePayButton: SimplePayButton,
    val overlay: ViewBinding,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /** Inflates the tab; a missing view throws, naming the first one not found. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FinesListBinding {
            val view = inflater.inflate(R.layout.fragment_fines_list, parent, false)
            if (attachToParent) parent?.addView(view)

            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val overlay = find<FrameLayout>(R.id.overlay)
            return FinesListBinding(
                view as FrameLayout,
                find(R.id.swipeRefresh),
                find(R.id.recyclerView),
                find(R.id.vPayButtons),
                find(R.id.btnPay),
                ViewBinding { overlay },
            )
        }
    }
}
