/*
 * Holds typed references to the add-INN layout's views; each field is the view handed to the
 * constructor, and nothing is searched for here.
 */
package unnamed

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of the add-INN screen (AddInnFragment.inflateBinding); b is the toolbar's binding.
 */
class AddInnBinding(
    private val rootView: LinearLayout,
    val b: ToolbarBinding,
    val bottomButton: AppCompatButton,
    val loginButton: FrameLayout,
    val logo: ImageView,
    val textInputLayout: TextInputLayout,
    val title: TextView,
) : ViewBinding {
    /**
     * The root is the LinearLayout received as rootView.
     */
    override fun getRoot(): LinearLayout = rootView
}
