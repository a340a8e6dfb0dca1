/*
 * Holds the policy info screen's views as a ViewBinding. It is a plain container filled by its
 * constructor, and getRoot returns the LinearLayout passed in. The save button, group, retry
 * image, list and the date, number and series input layouts are exposed as fields.
 */
package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

/** The views of the policy info screen, as OsagoPolicyInfoFragment.createBinding finds them. */
class OsagoPolicyInfoBinding(
    private val rootView: LinearLayout,
    val btnSave: MaterialButton,
    val group: Group,
    val tvRetry: ImageView,
    val list: RecyclerView,
    val osagoDate: TextInputLayout,
    val osagoNumber: TextInputLayout,
    val osagoSeries: TextInputLayout,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot() = rootView
}
