package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of the add-licence popup's layout, as FullscreenAddDlPopupFragment looks them up. */
class FullscreenAddDlPopupBinding(
    private val rootView: ConstraintLayout,
    val actionButton: AppCompatButton,
    val background: ConstraintLayout,
    val progress: ConstraintLayout,
    val image: ImageView,
    val closeButton: TextView,
    val subtitle: TextView,
    val title: TextView,
) : RootHolder {
    override fun getRoot(): ConstraintLayout = rootView
}
