/*
 * Inflates the partial payment explanation sheet and wraps its root and its two controls in a
 * ViewBinding. The layout is always inflated unattached. It is added to parent only when
 * attachToParent is set, and a null parent leaves it detached.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import ru.syredex.android.R

/**
 * The views of the partial payment explanation sheet (layout dialog_tax_partial_pay_info): pay part
 * now, or later (the close control).
 */
class PartialTaxPayInfoBinding(
    private val rootView: FrameLayout,
    val btnPayOnline: View,
    val btnPayLater: View,
) : ViewBinding, RootHolder {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PartialTaxPayInfoBinding {
            val view = inflater.inflate(R.layout.dialog_tax_partial_pay_info, parent, false)
            if (attachToParent) parent?.addView(view)
            // The btnPay view becomes btnPayOnline and ivClose becomes btnPayLater. The inflated
            // root must be a FrameLayout, or the cast throws.
            return PartialTaxPayInfoBinding(
                view as FrameLayout,
                view.findViewById(R.id.btnPay),
                view.findViewById(R.id.ivClose),
            )
        }
    }
}
