/*
 * Holds typed references to the move-to-paid bottom sheet's views. It also implements RootHolder,
 * so code written against that interface can take it.
 */
package unnamed

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of the move-to-paid bottom sheet (layout res_7f0d009a).
 */
class MoveToPaidTaxBottomSheetBinding(
    private val rootView: ConstraintLayout,
    val confirmButton: AppCompatButton,
    val closeImage: ImageView,
    val progressBar: ProgressBar,
    val amountText: TextView,
    val typeText: TextView,
    val titleText: TextView,
) : ViewBinding, RootHolder {
    /**
     * Narrows the root's type to ConstraintLayout for callers.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
