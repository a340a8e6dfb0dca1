/*
 * Inflates the pay-by-UIN screen and collects its views in a ViewBinding. inflate always inflates
 * the layout unattached. It adds the view to parent only when attachToParent is true and parent is
 * not null, then looks up each required view by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import ru.syredex.android.R
import ru.syredex.android.common.ui.widget.LoadingView

/**
 * The views of the pay-by-UIN input screen (layout fragment_pay_by_uin).
 */
class PayByUinBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val inputLayout: TextInputLayout,
    val submitIcon: ImageView,
    val statusIcon: ImageView,
    val titleText: TextView,
    val descriptionText: TextView,
    val hintText: TextView,
    val payButton: Button,
    val loadingView: LoadingView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Throws NullPointerException naming the first required view that is missing.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PayByUinBinding {
            val view = inflater.inflate(R.layout.fragment_pay_by_uin, parent, false)
            if (attachToParent) parent?.addView(view)
            // The cast to T is unchecked here. A view of the wrong type therefore fails with
            // ClassCastException only where the result meets the constructor parameter's type. A
            // missing id throws NullPointerException with the resource name.
            fun <T : View> find(id: Int): T =
                ViewBindings.findChildViewById<View>(view, id) as T?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Views are looked up left to right, so the error names the first missing view in this
            // order.
            return PayByUinBinding(
                view, find(R.id.toolbar), find(R.id.inputLayout), find(R.id.submitIcon), find(R.id.statusIcon), find(R.id.titleText),
                find(R.id.descriptionText), find(R.id.hintText), find(R.id.payButton), find(R.id.loadingView)
            )
        }
    }
}
