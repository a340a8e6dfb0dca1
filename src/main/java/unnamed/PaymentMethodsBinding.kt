package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.syredex.android.R

/** The payment method sheet's views (layout dialog_payment_methods). */
class PaymentMethodsBinding(
    private val rootView: View,
    val recyclerView: RecyclerView,
    val cancelButton: Button,
    val confirmButton: Button,
) : ViewBinding, RootHolder {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): PaymentMethodsBinding {
            val view = inflater.inflate(R.layout.dialog_payment_methods, parent, attach)
            return PaymentMethodsBinding(
                view, view.findViewById(R.id.recyclerView), view.findViewById(R.id.cancel_button), view.findViewById(R.id.confirm_button)
            )
        }
    }
}

/** Draws a PayMethodVO as the radio row of layout 2131558703 (its icon, and its title on the radio button). */
object ResultKeyHolder : ItemBinderDelegate<PayMethodVO> {
    override fun createView(parent: ViewGroup): View = LayoutInflater.from(parent.context).inflate(2131558703, parent, false)

    override fun bind(view: View, item: PayMethodVO) {
        ImageSource.ImageSourceBinder.bind(item.imageSource, view.findViewById(2131362460))
        view.findViewById<androidx.appcompat.widget.AppCompatRadioButton>(2131362853).apply {
            isChecked = item.isSelected
            text = item.title
            // The row takes the tap, so the adapter hands the item on.
            isClickable = false
        }
    }
}
