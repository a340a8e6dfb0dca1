/*
 * Holds the add-policy dialog's views as OsagoCarDialog.inflateBinding finds them, with the
 * layout's LinearLayout as the root. The binding is also a RootHolder, and getRoot returns that
 * LinearLayout.
 */
package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of the add-OSAGO-policy sheet (layout dialog_osago_add_policy).
 */
class OsagoCarDialogBinding(
    private val rootView: LinearLayout,
    val close: ImageView,
    val title: TextView,
    val series: TextInputLayout,
    val number: TextInputLayout,
    val date: TextInputLayout,
    val progressBar: ProgressBar,
    val addButton: MaterialButton,
) : ViewBinding, RootHolder {
    override fun getRoot(): LinearLayout = rootView
}
