/*
 * Inflates the licence screen's layout and holds its views, found by id beneath the inflated root;
 * building it fails at once if any required view is absent, rather than later on first use.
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
import ru.syredex.android.R
import ru.syredex.android.common.ui.widget.DlEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView

/**
 * The views of the router licence screen (layout fragment_add_dl).
 */
class AddDlBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val messageView: TextView,
    val keyboard: CustomKeyboardView,
    val dlInput: DlEditText,
    val dlSubmitButton: Button,
    val clearIcon: ImageView,
    val nextButton: View,
    val hintView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Throws NullPointerException naming the first required view that is missing.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AddDlBinding {
            // With attachToParent true the inflater returns parent itself, so rootView is then the
            // parent and the ids are looked up among its children.
            val view = inflater.inflate(R.layout.fragment_add_dl, parent, attachToParent)
            // findChildViewById searches the children of view and their descendants, not view
            // itself; getResourceName turns the id into its full resource name for the message.
            fun <T : View> find(id: Int): T =
                ViewBindings.findChildViewById<View>(view, id) as T?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments follow the constructor's order, so tvOffer fills messageView and tvMessage
            // fills hintView.
            return AddDlBinding(
                view, find(R.id.app_toolbar), find(R.id.tvOffer), find(R.id.keyboard), find(R.id.etDl),
                find(R.id.btnAccept), find(R.id.ivDlHelp), find(R.id.btnNext), find(R.id.tvMessage)
            )
        }
    }
}
