/*
 * Binds the redesigned STS screen. It finds nine required views under the given root and wraps
 * them together with that root. The root is kept as a plain View, so any layout type can serve as
 * the root.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.syredex.android.R
import ru.syredex.android.common.ui.image.MultiSourceImageView
import ru.syredex.android.common.ui.widget.StsEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView

/**
 * The redesigned STS screen's views, bound from the view its lazy container inflated.
 */
class FragmentAddStsRegistrationVar1Binding(
    private val rootView: View,
    val toolbar: Toolbar,
    val nextButton: AppCompatButton,
    val editText: StsEditText,
    val keyboard: CustomKeyboardView,
    val image: MultiSourceImageView,
    val title: TextView,
    val subtitle: TextView,
    val infoButton: TextView,
    val skipButton: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Throws NullPointerException naming the first required view that is missing.
         */
        fun bind(view: View): FragmentAddStsRegistrationVar1Binding {
            // Looks up the id as a plain View and casts it without a check to the type of the
            // constructor slot. A view of the wrong class therefore does not get the missing-view
            // message; it fails with ClassCastException where the result is passed to the
            // constructor.
            fun <T : View> find(id: Int): T =
                ViewBindings.findChildViewById<View>(view, id) as T?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated left to right, so the first missing id in this order
            // (toolbar first, skip_link last) is the one the message names. The info and skip_link
            // ids fill infoButton and skipButton.
            return FragmentAddStsRegistrationVar1Binding(
                view, find(R.id.toolbar), find(R.id.next_button), find(R.id.edittext), find(R.id.keyboard),
                find(R.id.image), find(R.id.title), find(R.id.subtitle), find(R.id.info), find(R.id.skip_link)
            )
        }
    }
}
