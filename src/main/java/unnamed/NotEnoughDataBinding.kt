/*
 * Holds typed references to the "not enough data" dialog's views. It implements RootHolder only,
 * not ViewBinding. The group field lets the dialog show or hide several of these views together.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of the "not enough data" dialog (NotEnoughDataDialog.inflateBinding).
 */
class NotEnoughDataBinding(
    private val rootView: ConstraintLayout,
    val button: AppCompatButton,
    val group: Group,
    val image: ImageView,
    val progress: ProgressBar,
    val inputLayout: TextInputLayout,
    val descriptionText: TextView,
    val titleText: TextView,
) : RootHolder {
    /**
     * Returns the ConstraintLayout root typed as a plain View.
     */
    override fun getRoot(): View = rootView
}
