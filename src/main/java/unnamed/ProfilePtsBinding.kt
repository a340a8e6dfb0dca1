/*
 * Holds the PTS screen's views, handed in ready-made: the form's text input layouts with the
 * accept button, custom keyboard and toolbar, plus promoDataRecyclerView, which is a LinearLayout.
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
 * The views of the PTS screen (ProfilePtsFragment).
 */
class ProfilePtsBinding(
    private val rootView: ConstraintLayout,
    val acceptButton: AppCompatButton,
    val keyboard: CustomKeyboardView,
    val promoDataRecyclerView: LinearLayout,
    val ptsColorInputLayout: TextInputLayout,
    val ptsModelInputLayout: TextInputLayout,
    val ptsNumberInputLayout: TextInputLayout,
    val ptsPowerInputLayout: TextInputLayout,
    val ptsMaximumTotalWeightInputLayout: TextInputLayout,
    val ptsDateOfIssueInputLayout: TextInputLayout,
    val ptsSeriesAndNumberInputLayout: TextInputLayout,
    val ptsUnloadedWeightInputLayout: TextInputLayout,
    val toolbar: Toolbar,
) : ViewBinding {
    /**
     * Typed as ConstraintLayout so callers get the layout's API without casting.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
