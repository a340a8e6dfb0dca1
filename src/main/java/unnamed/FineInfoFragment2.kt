/*
 * Shows the info page of a partly paid fine using Moxy presenters. The presenter pushes data in
 * through showFine, showPaymentType, showPaymentDetails, setStep and hideLoading, while pay
 * clicks, retries and support requests go back to the presenters. Views are found by hand in
 * inflateBinding and reached through the base class binding. Fragment arguments are read lazily
 * from the bundle and handed to the partial fine presenter when Moxy first creates it.
 */
package unnamed

import android.os.BadParcelableException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.BundleCompat
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.ui.widget.PayButtonsView
import ru.syredex.android.common.ui.widget.ProgressPayButton
import ru.syredex.android.common.ui.widget.RoundedButton
import ru.syredex.android.fines.details.info.InfoArgs
import ru.syredex.android.fines.details.info.inner.partial.PartialFineInfoPresenter
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.support.SupportPresenter

/**
 * The info page of a partly paid fine (InfoPresenter, FINE_PARTIAL): paid and remaining amounts and
 * the buttons to pay the rest.
 */
class FinePartialInfoFragment : BaseMvpFragment<FineInfoBinding>(), PaymentView3, ArgsHolder<InfoArgs> {

    /**
     * Read through InfoArgsDelegate on first access; throws IllegalArgumentException if the bundle
     * has no usable value.
     */
    override var args: InfoArgs by InfoArgsDelegate(this)

    /**
     * Args are assigned to the presenter as soon as it is built, so the bundle must already hold
     * them when Moxy first creates it.
     */
    private val presenterDelegate  = moxyPresenter { App.appComponent.partialFineInfoPresenter().also { it.args = args } }
    private val presenter : PartialFineInfoPresenter  by (presenterDelegate)
    /**
     * Only the pay button's support callback uses this presenter.
     */
    private val supportPresenterDelegate = moxyPresenter { App.appComponent.supportPresenter() }
    private val supportPresenter : SupportPresenter by (supportPresenterDelegate)
    private val fineBinding get() = binding
    /**
     * Sets up the pay buttons for the remaining amount and marks the button SUCCESS once
     * configured.
     */
    override fun showPaymentType(data: PaymentTypesModel.PaymentTypes, amount: Long) {
        val payView = fineBinding.payButton.payButtonsView
        payView.applyPaymentTypes(data)
        payView.setRoundButtonTitle(getString(R.string.fines_info_payment_full).uppercase(), true)
        payView.setSubtitle(getString(R.string.common_fine_amount))
        payView.setBackgroundTint(R.color.colorBlue200)
        payView.setRoundButtonType(RoundedButton.Alignment.START)

        // A forced click on either method opens the payment dialog through the presenter;
        // otherwise an unavailable message is shown as an error dialog.
        payView.setOnPaymentClickListener(object : PayButtonsView.OnPaymentClickListener {
            override fun onPaymentClick(paymentMethod: PaymentMethod2, forced: Boolean) {
                val presenter = presenter
                when (paymentMethod) {
                    PaymentMethod2.CARD -> if (forced) {
                        presenter.showPaymentDialog(paymentMethod)
                    } else {
                        // Goes through the presenter's view state, which reaches this fragment's
                        // setStep.
                        presenter.viewState.setStep(R.string.payment_card_unavailable)
                    }
                    PaymentMethod2.SBP -> if (forced) {
                        presenter.showPaymentDialog(paymentMethod)
                    } else {
                        presenter.viewState.setStep(R.string.payment_sbp_unavailable)
                    }
                }
            }
        })
        // Without a context the amount stays unset, yet the state below still turns SUCCESS.
        payView.context?.let { payView.setAmount(amount.formatRubles(it)) }
        fineBinding.payButton.type = ProgressPayButton.State.SUCCESS
    }

    /**
     * Puts the pay button into ERROR state; the message falls back to the generic load error,
     * which is null if the fragment has no context.
     */
    override fun showPaymentDetails(message: String?, code: Int?, noSupport: Boolean) {
        if (noSupport) {
            fineBinding.payButton.retryCount++
        }
        fineBinding.payButton.errorMessage = message ?: getContext()?.getString(R.string.common_load_error)
        fineBinding.payButton.errorCode = code
        fineBinding.payButton.type = ProgressPayButton.State.ERROR
    }

    /**
     * Fills the page from the fine and wires the retry and support callbacks; nothing happens when
     * the fragment has no context.
     */
    override fun showFine(fine: Fine) {
        val discountInfo = fine.discountInfo
        val totalAmount  = fine.fineAmount
        val amountToPay  = fine.amountToPay
        val context      = getContext() ?: return

        with(fineBinding) {
            // A missing offence time is formatted as 0 milliseconds.
            tvDate.text = DateFormatter.format(fine.offenceTime ?: 0L, "dd.MM.yy")
            tvSavings.text = (totalAmount - amountToPay).formatRubles(context)
            tvPayable.text = amountToPay.formatRubles(context)
            tvTotal.text = totalAmount.formatRubles(context)
            // Example: total 1000 with 250 left to pay gives 100 - 25 = 75. The clamp keeps the
            // bar between 10 and 90, so an unpaid fine shows 10 and a fully paid one 90.
            val progress = 100 - (amountToPay.toDouble() / totalAmount * 100).toInt()
            progressBar.progress = progress.coerceIn(10, 90)
            // The hint and the discount sum appear only while the discount is active, but their
            // texts are set either way.
            tvDiscountHint.visibility = if (fine.isDiscountActive()) View.VISIBLE else View.GONE
            tvDiscountHint.text = context.getString(R.string.fines_info_discount_hint, discountInfo?.discountPercent)
            tvDiscountSum.visibility = if (fine.isDiscountActive()) View.VISIBLE else View.GONE
            // With no discount info this sum shows 0 formatted as rubles.
            tvDiscountSum.text = (discountInfo?.fullAmount ?: 0L).formatRubles(context)
            AppUtils.strikeThrough(tvDiscountSum)

            payButton.listener = object : ProgressPayButton.Listener {
                override fun onSupport() = supportPresenter.openSupport()
                // The load runs in the presenter's scope, so it outlives this view and is
                // cancelled with the presenter.
                override fun onRetry() {
                    val presenter = presenter
                    presenter.presenterScope.launch { PartialFineInfoPayLoader(presenter).run() }
                }
            }
        }
    }

    /**
     * Inflates fine_info without attaching it and looks up each required child; a missing one
     * throws NullPointerException naming the resource.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FineInfoBinding {
        val view = inflater.inflate(R.layout.fine_info, container, false)
        // Guidelines, labels and tv_progress_hint are looked up only to check they exist and are
        // not kept in the binding.
        val gEnd = ViewBindings.findChildViewById<View>(view, R.id.guideline2) as Guideline?
            ?: return missingId(view, R.id.guideline2)
        val gStart = ViewBindings.findChildViewById<View>(view, R.id.guideline5) as Guideline?
            ?: return missingId(view, R.id.guideline5)
        val payButton = ViewBindings.findChildViewById<View>(view, R.id.pay_button) as ProgressPayButton?
            ?: return missingId(view, R.id.pay_button)
        val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar?
            ?: return missingId(view, R.id.progress_bar)
        val tvSavings = ViewBindings.findChildViewById<View>(view, R.id.tv_savings) as TextView?
            ?: return missingId(view, R.id.tv_savings)
        val tvPayable = ViewBindings.findChildViewById<View>(view, R.id.tv_payable) as TextView?
            ?: return missingId(view, R.id.tv_payable)
        val tvDiscountHint = ViewBindings.findChildViewById<View>(view, R.id.tv_discount_hint) as TextView?
            ?: return missingId(view, R.id.tv_discount_hint)
        val tvTotal = ViewBindings.findChildViewById<View>(view, R.id.tv_total) as TextView?
            ?: return missingId(view, R.id.tv_total)
        val tvBillDate = ViewBindings.findChildViewById<View>(view, R.id.tv_bill_date) as TextView?
            ?: return missingId(view, R.id.tv_bill_date)
        val tvBillLabel = ViewBindings.findChildViewById<View>(view, R.id.tv_bill_label) as TextView?
            ?: return missingId(view, R.id.tv_bill_label)
        val tvPayableLabel = ViewBindings.findChildViewById<View>(view, R.id.tv_payable_label) as TextView?
            ?: return missingId(view, R.id.tv_payable_label)
        val tvTotalLabel = ViewBindings.findChildViewById<View>(view, R.id.tv_total_label) as TextView?
            ?: return missingId(view, R.id.tv_total_label)
        val tvProgressHint = ViewBindings.findChildViewById<View>(view, R.id.tv_progress_hint) as TextView?
            ?: return missingId(view, R.id.tv_progress_hint)
        val tvSavingsLabel = ViewBindings.findChildViewById<View>(view, R.id.tv_savings_label) as TextView?
            ?: return missingId(view, R.id.tv_savings_label)
        val tvPayableHint = ViewBindings.findChildViewById<View>(view, R.id.tv_payable_hint) as TextView?
            ?: return missingId(view, R.id.tv_payable_hint)

        // Arguments are positional: tv_payable_hint fills tvDiscountSum and tv_bill_date fills
        // tvDate. The root cast throws ClassCastException if the layout root is not a
        // ConstraintLayout.
        return FineInfoBinding(
            view as ConstraintLayout,
            payButton,
            progressBar,
            tvSavings,
            tvPayable,
            tvPayableHint,
            tvBillDate,
            tvDiscountHint,
            tvTotal
        )
    }

    /**
     * Its Nothing return type lets each lookup above end with return missingId in the elvis
     * branch.
     */
    private fun missingId(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Shows the message as a non-cancelable error dialog that back press and outside taps do not
     * close; nothing is shown once the fragment has no activity.
     */
    override fun setStep(message: Int) {
        val ctx = activity ?: return
        val builder = AlertDialog.Builder(ctx)
        builder.setTitle(R.string.common_error)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.common_ok, DismissOnClickListener())
        builder.setCancelable(false)
        val holder = builder.create()
        holder.setCanceledOnTouchOutside(false)
        holder.show()
    }

    override fun hideLoading() {
        fineBinding.payButton.type = ProgressPayButton.State.LOADING
    }

    companion object

    /**
     * Caches the parsed arguments after the first success; failures are not cached, so each later
     * access reads the bundle again.
     */
    class InfoArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<InfoArgs>(fragment) {
        private var cachedArgs: InfoArgs? = null

        override operator fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): InfoArgs {
            val cached = cachedArgs
            if (cached == null) {
                val arguments = fragment.arguments
                val args = if (arguments != null) {
                    try {
                        // The bundle needs the class loader of InfoArgs to unparcel it.
                        arguments.classLoader = InfoArgs::class.java.classLoader
                        BundleCompat.getParcelable(arguments, "args_key", InfoArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                if (args != null) {
                    cachedArgs = args
                    return args
                }
                // Reached when arguments are absent, unreadable or lack the args_key entry.
                throw IllegalArgumentException("Required value was null.")
            }
            return cached
        }
    }
}
