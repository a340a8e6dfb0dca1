/*
 * Gives the simple popup's code its title, text, image, close icon and button as fields next to
 * the root layout, and exposes that root as a RootHolder.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of R.layout.simple_popup, as SimplePopupFragment looks them up. */
class SimplePopupBinding(
    private val rootView: ConstraintLayout,
    val button: AppCompatButton,
    val closeIcon: ImageView,
    val image: ImageView,
    val text: TextView,
    val title: TextView,
) : RootHolder {
    /**
     * The root keeps its ConstraintLayout type here, not widened to View.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
