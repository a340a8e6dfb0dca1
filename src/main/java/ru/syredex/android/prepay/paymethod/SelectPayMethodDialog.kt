/*
 * Bottom sheet that lists payment methods and passes the user's choice to the hosting activity.
 * newInstance packs the debt type, payment types and payment system into the fragment arguments,
 * and the presenter receives that bundle as its observed object. The presenter drives the view
 * through setLoading, showPayMethods, showDeleteCardConfirmation, notifyPaymentMethodSelected and
 * close, while list clicks and confirmed deletions go back to it. The views and the adapter are
 * lateinit and are set in onViewCreated, so those callbacks need the view to exist first.
 */
package ru.syredex.android.prepay.paymethod

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.payment.entities.PaymentType
import ru.syredex.android.prepay.PrepayPresenter
import ru.syredex.android.prepay.paymethod.adapter.PayMethod
import ru.syredex.android.prepay.paymethod.adapter.PayMethodAdapter

class SelectPayMethodDialog: MvpBottomSheetDialogFragment(), SelectPayMethodView {

    interface PaymentMethodListener {

        fun onPaymentMethodChosen(paymentMethod: PrepayPresenter.PaymentMethod, linkedCardId: String?)

    }

    private val presenter: SelectPayMethodPresenter by moxyPresenter {
        App.appComponent
            .getObservablePresenter()
            .apply {
                // Hands the presenter the arguments bundle built in newInstance.
                observedObject = arguments
            }
    }

    private var listener: PaymentMethodListener? = null

    private lateinit var adapter: PayMethodAdapter

    private lateinit var rvItems: RecyclerView
    private lateinit var pbLoading: ProgressBar

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the activity does not implement the interface, and
        // notifyPaymentMethodSelected then drops the selection silently.
        listener = activity as? PaymentMethodListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_select_pay_method, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Item clicks go straight to the presenter, which decides what each click means.
        adapter = PayMethodAdapter(presenter::clickItem)

        rvItems = view.findViewById(R.id.rvItems)
        rvItems.setHasFixedSize(true)
        rvItems.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvItems.adapter = adapter

        pbLoading = view.findViewById(R.id.pbLoading)
    }


    override fun setLoading(isActive: Boolean) {
        // The loader and the list are shown one at a time: while one is visible, the other is
        // gone.
        pbLoading.visibility = if (isActive) View.VISIBLE else View.GONE
        rvItems.visibility = if (isActive) View.GONE else View.VISIBLE
    }

    override fun showPayMethods(payMethods: List<PayMethod>) {
        // The whole list is replaced and redrawn, with no per-item change notifications.
        adapter.setItems(payMethods)
        adapter.notifyDataSetChanged()
    }

    override fun showDeleteCardConfirmation(recurringTransactionId: String, isTax: Boolean) {
        // If no context is attached, no dialog appears and nothing is deleted.
        MaterialAlertDialogBuilder(context ?: return)
            .setTitle(R.string.prepay_delete_card_title)
            .setMessage(R.string.prepay_delete_card_text)
            .setPositiveButton(R.string.app_ok) { _, _ ->
                presenter.deleteUserCard(recurringTransactionId, isTax)
            }
            .setNegativeButton(R.string.app_cancel, null)
            .create().apply {
                // Taps outside do not dismiss the dialog, and the OK button is the only shown path
                // to deleteUserCard.
                setCanceledOnTouchOutside(false)
                show()
            }
    }

    override fun notifyPaymentMethodSelected(paymentMethod: PrepayPresenter.PaymentMethod, recurringTransactionId: String?) {
        // Snapshot of the listener so the null check and the call use the same reference.
        val listener = listener ?: return

        listener.onPaymentMethodChosen(paymentMethod, recurringTransactionId)
    }

    override fun close() = dismiss()

    companion object {

        fun newInstance(debtType: DebtType, paymentSystem: String, paymentsType: List<PaymentType>): SelectPayMethodDialog {
            return SelectPayMethodDialog().apply {
                // These keys must match whatever reads this bundle through observedObject.
                arguments = bundleOf(
                    "extra_debt_type" to debtType,
                    "extra_payment_types" to paymentsType,
                    "extra_payment_system" to paymentSystem
                )
            }
        }

    }

}
