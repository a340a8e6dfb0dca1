/*
 * Wraps the inflated tax details layout and looks up each named child by id once, in field order,
 * while the binding is built. The root itself serves as the coordinator layout, and the loading
 * layout is exposed as its own nested view binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.CollapsingToolbarLayout
import ru.syredex.android.R
import ru.syredex.android.common.ui.widget.PayButtonsView
import ru.syredex.android.common.ui.widget.SimplePayButton

/** The tax details screen's views (layout tax_details). */
class TaxDetailsBinding(private val rootView: ViewGroup) : ViewBinding {
    override fun getRoot(): ViewGroup = rootView

    /**
     * T is inferred from the declared type of the field being assigned; the cast happens at that
     * assignment, so a view of another class throws ClassCastException while the binding is built.
     */
    private fun <T : View> find(id: Int): T = rootView.findViewById(id)

    val coordinatorLayout: ViewGroup get() = rootView
    /**
     * These initializers run after rootView is set, so every lookup searches the whole inflated
     * tree.
     */
    val topLayout: View = find(R.id.topLayout)
    val collapsingToolbar: CollapsingToolbarLayout = find(R.id.collapsingToolbar)
    val toolbar: Toolbar = find(R.id.toolbar)
    val statusLayout: View = find(R.id.statusLayout)
    val detailsTextView: TextView = find(R.id.detailsTextView)
    val debtTitleTextView: TextView = find(R.id.debtTitleTextView)
    val amountTextView: TextView = find(R.id.amountTextView)
    val debtActionTextView: TextView = find(R.id.debtActionTextView)
    val contentGroup: View = find(R.id.contentGroup)
    val detailsButton: View = find(R.id.detailsButton)
    val arrowImageView: ImageView = find(R.id.arrowImageView)
    val expandedTextView: TextView = find(R.id.expandedTextView)
    val statusRecyclerView: RecyclerView = find(R.id.statusRecyclerView)
    val emptyGroup: View = find(R.id.emptyGroup)
    val paymentMethodTextView: TextView = find(R.id.paymentMethodTextView)
    val paymentAlternativeTextView: TextView = find(R.id.paymentAlternativeTextView)
    val paymentAmountTextView: TextView = find(R.id.paymentAmountTextView)
    val buttonTextView: TextView = find(R.id.buttonTextView)
    val infoImageView: ImageView = find(R.id.infoImageView)
    val actionTextView: TextView = find(R.id.actionTextView)
    val taxPayDetailsGroup: View = find(R.id.taxPayDetailsGroup)
    val taxPayTitleTextView: TextView = find(R.id.taxPayTitleTextView)
    val taxPayTextView: TextView = find(R.id.taxPayTextView)
    val taxPayAmountTextView: TextView = find(R.id.taxPayAmountTextView)
    val historyPaidButton: View = find(R.id.historyPaidButton)
    val widgetsLayout: ViewGroup = find(R.id.widgetsLayout)
    val feed: RecyclerView = find(R.id.feed)
    val paymentTypes: PayButtonsView = find(R.id.paymentTypes)
    val simplePayButton: SimplePayButton = find(R.id.simplePayButton)
    /**
     * Unlike the fields above, this searches for its view again on every getRoot call instead of
     * keeping it.
     */
    val loadingLayout = object : ViewBinding {
        override fun getRoot(): View = rootView.findViewById(R.id.loadingLayout)
    }

    companion object {
        /**
         * The inflated result is cast to ViewGroup; with attachToParent true, inflate returns the
         * parent, so the parent becomes the binding's root and all lookups search the parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            TaxDetailsBinding(inflater.inflate(R.layout.tax_details, parent, attachToParent) as ViewGroup)
    }
}
