/*
 * Holds a sheet's views as fields: two action buttons, a close icon, and the message and title
 * texts under a ConstraintLayout root.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of the two-button sheet (layout removed_car_dialog), looked up by
 * DynamicWidgetBottomSheet.onCreateView.
 */
class RemovedCarDialogBinding(
    private val rootView: ConstraintLayout,
    val firstButton: AppCompatButton,
    val secondButton: AppCompatButton,
    val closeButton: ImageView,
    val messageText: TextView,
    val titleText: TextView,
) : ViewBinding {
    /**
     * Returns the root passed in and keeps its ConstraintLayout type.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
