/*
 * Holds the screen's built views for the fragment: the root layout, the transfer switch, three
 * text views and a nested toolbar binding.
 */
package unnamed

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of the user transfer settings screen (SettingsUserTransferFragment.createBinding).
 */
class UserTransferBinding(
    private val rootView: ConstraintLayout,
    val switchTransfer: SwitchCompat,
    val toolbarBinding: ToolbarBinding,
    val textStatus: TextView,
    val textLabel: TextView,
    val textHint: TextView,
) : ViewBinding {
    /**
     * The return type is narrowed to ConstraintLayout, which Kotlin allows in an override.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
