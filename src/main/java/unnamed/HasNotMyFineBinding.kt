/*
 * Holds the questionnaire dialog's constraint root together with its button, group, image,
 * progress bar, list and message views, so the dialog reaches each one through a field. getRoot
 * hands the root back as a plain View for RootHolder.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

/** The "not my fine" questionnaire's views (dialog_has_not_my_fine), as HasNotMyFineDialog looks them up. */
class HasNotMyFineBinding(
    private val rootView: ConstraintLayout,
    val button: AppCompatButton,
    val group: Group,
    val image: ImageView,
    val progress: ProgressBar,
    val recycler: RecyclerView,
    val message: TextView,
) : RootHolder {

    override fun getRoot(): View = rootView
}
