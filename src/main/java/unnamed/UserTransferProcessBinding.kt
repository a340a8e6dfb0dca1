/*
 * Holds the built views of one screen for its fragment: a root layout plus the button, icon,
 * progress bar and text.
 */
package unnamed

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of the router transfer screen (unnamed/UserTransferProcessFragment.createBinding).
 */
class UserTransferProcessBinding(
    private val rootView: ConstraintLayout,
    val button: AppCompatButton,
    val icon: ImageView,
    val progress: ProgressBar,
    val text: TextView,
) : ViewBinding {
    /**
     * The return type is narrowed from View to ConstraintLayout, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
