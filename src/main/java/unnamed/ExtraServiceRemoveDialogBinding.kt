/*
 * Holds the views of the remove confirmation, each passed in already built. The root layout stays
 * private and is reached only through getRoot, which serves both ViewBinding and RootHolder.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of the remove confirmation (ExtraServiceRemoveDialogFragment, layout 0x7f0d0080). */
class ExtraServiceRemoveDialogBinding(
    private val rootView: ConstraintLayout,
    val buttonCancel: Button,
    val buttonConfirm: Button,
    val imageCross: ImageView,
    val messageTextView: TextView,
    val titleTextView: TextView,
) : ViewBinding, RootHolder {
    override fun getRoot(): View = rootView
}
