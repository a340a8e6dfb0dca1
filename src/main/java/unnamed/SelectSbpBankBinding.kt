/*
 * Gathers the bank selection sheet's root layout and its child views in one object, so the sheet's
 * code reaches the search field, bank list, progress bar, buttons and content and empty groups
 * through fields, and the object serves as both ViewBinding and RootHolder.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The SBP bank selection sheet's views (SelectSbpBankDialog.inflateBinding looks them up). */
class SelectSbpBankBinding(
    private val rootView: ConstraintLayout,
    val button: Button,
    val contentGroup: Group,
    val searchInput: EditText,
    val clearButton: ImageView,
    val backButton: ImageView,
    val progressBar: ProgressBar,
    val banksList: RecyclerView,
    val emptyGroup: Group,
) : ViewBinding, RootHolder {

    /**
     * The same ConstraintLayout given to the constructor is returned, widened to View, for both
     * ViewBinding and RootHolder.
     */
    override fun getRoot(): View = rootView
}
