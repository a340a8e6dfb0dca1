/*
 * Holds the quiz dialog's views as fields, so the dialog uses them without lookups. The class
 * serves both as a ViewBinding and as a RootHolder.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The quiz dialog's views (QuizDialogFragment.inflateBinding looks them up in layout 2131558490). */
class QuizDialogBinding(
    private val rootView: ConstraintLayout,
    val actionButton: Button,
    val closeButton: ImageView,
    val recycler: RecyclerView,
    val message: TextView,
    val title: TextView,
) : ViewBinding, RootHolder {

    /**
     * Returns the ConstraintLayout passed in, typed as View.
     */
    override fun getRoot(): View = rootView
}
