/*
 * Holds the STS screen's views as typed public fields, all passed in already found, with the
 * constraint layout kept private as the binding's root. Whoever builds it must supply every view
 * in the constructor's order, because nothing here looks a view up by id.
 */
package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView

/**
 * The views of the STS screen (StsFragment).
 */
class StsBinding(
    private val rootView: ConstraintLayout,
    val submitButton: AppCompatButton,
    val clearModelButton: ImageView,
    val keyboard: CustomKeyboardView,
    val itemsLayout: LinearLayout,
    val addressLayout: TextInputLayout,
    val chassisNumberLayout: TextInputLayout,
    val powerLayout: TextInputLayout,
    val dateLayout: TextInputLayout,
    val carModelLayout: TextInputLayout,
    val nameLayout: TextInputLayout,
    val stsNumberLayout: TextInputLayout,
    val firstnameLayout: TextInputLayout,
    val surnameLayout: TextInputLayout,
    val vinLayout: TextInputLayout,
    val toolbar: Toolbar,
) : ViewBinding {
    /**
     * Returns the layout passed first to the constructor, the only view not exposed as a public
     * field.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
