/*
 * Holds the review sheet's view references, all passed to the constructor at once and fixed
 * afterwards. The six Group fields each stand for a whole section of the constraint layout, such
 * as the loader or the form, besides the single buttons, icons, input, input layout and texts.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout

/** The review sheet's views (dialog_review_bottom), as ReviewBottomDialogFragment looks them up. */
class ReviewBottomDialogBinding(
    private val rootView: ConstraintLayout,
    val neverButton: Button,
    val rateButton: Button,
    val promptButton: Button,
    val reviewButton: Button,
    val commentInput: AppCompatEditText,
    val failureGroup: Group,
    val contentGroup: Group,
    val successGroup: Group,
    val emptyGroup: Group,
    val formGroup: Group,
    val loaderGroup: Group,
    val retryIcon: ImageView,
    val cancelIcon: ImageView,
    val submitIcon: ImageView,
    val promptIcon: ImageView,
    val statusIcon: ImageView,
    val commentLayout: TextInputLayout,
    val promptSubtitle: TextView,
    val promptTitle: TextView,
    val statusSubtitle: TextView,
    val statusTitle: TextView,
) : ViewBinding, RootHolder {

    /**
     * Returns the root layout given to the constructor; it serves both ViewBinding and RootHolder.
     */
    override fun getRoot(): View = rootView
}
