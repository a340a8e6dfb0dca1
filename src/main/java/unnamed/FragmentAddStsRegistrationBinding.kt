/*
 * Carries the router STS screen's views exactly as they were given to its constructor. It finds
 * nothing itself, so a wrong or missing view shows up where the caller builds it, not here. This
 * binding and the redesigned one each keep their own toolbar, edit text, keyboard, next and skip
 * views.
 */
package unnamed

import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ru.syredex.android.common.ui.lazy.LazyContainer
import ru.syredex.android.common.ui.widget.StsEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView

/**
 * The views of the router STS screen (inner/car/sts/AddStsFragment.createBinding); container holds
 * the redesigned layout (FragmentAddStsRegistrationVar1Binding).
 */
class FragmentAddStsRegistrationBinding(
    private val rootView: ConstraintLayout,
    val nextButton: AppCompatButton,
    val editText: StsEditText,
    val keyboard: CustomKeyboardView,
    val container: LazyContainer,
    val banners: LinearLayout,
    val scrollView: ScrollView,
    val toolbar: Toolbar,
    val skipButton: TextView,
    val overlay: ConstraintLayout,
) : ViewBinding {
    /**
     * Returns the first constraint layout passed in, which is not overlay even though both are
     * ConstraintLayouts.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
