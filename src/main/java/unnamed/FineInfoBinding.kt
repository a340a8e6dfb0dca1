/*
 * Holds the views of the fine info layout so the fragment can reach them as typed fields; the root
 * stays private and is exposed only through getRoot.
 */
package unnamed

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ru.syredex.android.common.ui.widget.ProgressPayButton

class FineInfoBinding(
    private val rootView        : ConstraintLayout,
    val payButton               : ProgressPayButton,
    val progressBar             : ProgressBar,
    val tvSavings               : TextView,
    val tvPayable               : TextView,
    val tvDiscountSum           : TextView,
    val tvDate                  : TextView,
    val tvDiscountHint          : TextView,
    val tvTotal                 : TextView
) : ViewBinding {
    /**
     * Returns the ConstraintLayout given to the constructor, as ViewBinding requires.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
