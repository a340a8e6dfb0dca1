package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of R.layout.view_simple_pay_button, as SimplePayButton looks them up. */
class ViewSimplePayButtonBinding(
    val root: ConstraintLayout,
    val leftIcon: ImageView,
    val rightIcon: ImageView,
    val rightText: TextView,
    val subtitle: TextView,
    val title: TextView,
)
