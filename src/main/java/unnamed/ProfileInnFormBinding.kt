/*
 * Holds the INN screen's views, passed in ready-made, including nested bindings for the toolbar
 * and an included layout whose own views are reached through them.
 */
package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of the profile's INN screen (ProfileInnFragment.createViewBinding).
 */
class ProfileInnFormBinding(
    private val rootView: LinearLayout,
    val button: AppCompatButton,
    val toolbarBinding: ToolbarBinding,
    val imageView: ImageView,
    val promosContainer: LinearLayout,
    val included: IncludedLayoutBinding,
    val numberLayout: TextInputLayout,
) : ViewBinding {
    /**
     * Narrowed to LinearLayout so callers need no cast.
     */
    override fun getRoot(): LinearLayout = rootView
}
