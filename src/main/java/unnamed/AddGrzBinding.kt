/*
 * Gives the plate screen typed access to its layout's views; the constructor only stores what it
 * is given and looks nothing up. The plate field, custom keyboard, three mask buttons, switch and
 * region group sit beside a nested binding, promoCard, which carries its own views.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import ru.syredex.android.common.ui.widget.DrawableTextView
import ru.syredex.android.common.ui.widget.NewGrzEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView

/**
 * The views of the router plate screen (unnamed/AddGrzFragment.inflateBinding).
 */
class AddGrzBinding(
    private val rootView: ConstraintLayout,
    val button: AppCompatButton,
    val plateInput: NewGrzEditText,
    val regionGroup: Group,
    val keyboard: CustomKeyboardView,
    val itemsContainer: LinearLayout,
    val switchView: SwitchCompat,
    val toolbar: Toolbar,
    val firstMaskButton: DrawableTextView,
    val secondMaskButton: DrawableTextView,
    val infoText: TextView,
    val thirdMaskButton: DrawableTextView,
    val contentContainer: View,
    val promoCard: PromoCardBinding,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout that was passed in as rootView, unchanged.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
