/*
 * Holds the driving licence screen's views, handed in ready-made through the constructor, so code
 * reaches the licence text fields, submit button, custom keyboard, promo container and toolbar
 * without looking them up.
 */
package unnamed

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView

/**
 * The views of the driving licence screen (ProfileDlFragment.createBinding).
 */
class ProfileDlBinding(
    private val rootView: ConstraintLayout,
    val btnSubmit: AppCompatButton,
    val keyboard: CustomKeyboardView,
    val promo: LinearLayout,
    val editTextExperienceDate: TextInputLayout,
    val editTextDateIssued: TextInputLayout,
    val editTextName: TextInputLayout,
    val editTextNumber: TextInputLayout,
    val editTextPatronymic: TextInputLayout,
    val editTextSurname: TextInputLayout,
    val toolbar: Toolbar,
) : ViewBinding {
    /**
     * Typed as ConstraintLayout rather than View, so callers get the layout's own API without a
     * cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
