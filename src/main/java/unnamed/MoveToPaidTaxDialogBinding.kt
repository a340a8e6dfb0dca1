/*
 * Holds typed references to the move-to-paid dialog's views. The toolbar is a nested
 * ToolbarBinding, so its views are reached through that field.
 */
package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding

/**
 * The views of the move-to-paid dialog (layout res_7f0d005e).
 */
class MoveToPaidTaxDialogBinding(
    private val rootView: LinearLayout,
    val button: AppCompatButton,
    val toolbar: ToolbarBinding,
    val textTitle: TextView,
    val textLabel1: TextView,
    val textLabel2: TextView,
    val amountText: TextView,
    val typeText: TextView,
    val titleText: TextView,
) : ViewBinding {
    /**
     * Narrows the root's type to LinearLayout for callers.
     */
    override fun getRoot(): LinearLayout = rootView
}
