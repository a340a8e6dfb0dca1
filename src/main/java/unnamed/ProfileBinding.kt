/*
 * Holds the screen's root and named child views for the code that uses them.
 */
package unnamed

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of the diagnostic card screen.
 */
class ProfileBinding(
    private val rootView: ConstraintLayout,
    val acceptButton: AppCompatButton,
    val banners: LinearLayout,
    val issueDateLayout: TextInputLayout,
    val numberLayout: TextInputLayout,
    val toolbar: Toolbar,
) : ViewBinding {
    /**
     * Returning ConstraintLayout instead of View lets callers use the root without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
