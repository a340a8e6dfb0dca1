package unnamed

import android.os.BadParcelableException
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.ui.widget.PayButtonsView
import ru.syredex.android.common.ui.widget.ProgressPayButton
import ru.syredex.android.common.ui.widget.RoundedButton
import ru.syredex.android.fines.details.info.InfoArgs
import ru.syredex.android.fines.details.info.inner.partial.PartialFineInfoPresenter
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.support.SupportPresenter

class FineInfoFragment2 : BaseMvpFragment2(), PaymentView3, ArgsHolder {

    companion object
    /**
     * Arguments are read from the fragment's Bundle the first time they are used, not when the
     * fragment is constructed.
     */
    private val argsDelegate  = ArgsDelegate(this)
    private val args : InfoArgs  by argsDelegate
    /**
     * The presenter factory reads args, so the args must be in the fragment's arguments before the
     * presenter is first created.
     */
    private val presenterDelegate  = moxyPresenter {  PartialFineInfoPresenter(args) }
    private val presenter : PartialFineInfoPresenter  by (presenterDelegate)
    private val supportPresenterDelegate = moxyPresenter { SupportPresenter() }
    private val supportPresenter : SupportPresenter by (supportPresenterDelegate)
    /**
     * This cast throws if the base class's binding is not a FineInfoBinding.
     */
    private val fineBinding get() = binding as FineInfoBinding
    override fun showPaymentType(data: PaymentTypesModel.PaymentTypes, amount: Long) {
        val payView = fineBinding.payButton.getPayButtonsView()
        payView.applyPaymentTypes(data)
        payView.setRoundButtonTitle(getString(R.string.fines_info_payment_full).uppercase(), true)
        payView.setSubtitle(getString(R.string.common_fine_amount))
        payView.setBackgroundTint(R.color.colorBlue200)
        payView.setRoundButtonType(RoundedButton.Alignment.START)

        payView.setOnPaymentClickListener(object : PayButtonsView.PaymentClickListener {
            // Only a forced click starts payment. Otherwise an error dialog for that payment
            // method is shown instead.
            override fun onPaymentClick(paymentMethod: PaymentMethod, forced: Boolean) {
                val presenter = presenter
                when (paymentMethod) {
                    PaymentMethod.CARD -> if (forced) {
                        presenter.startPayment(paymentMethod)
                    } else {
                        presenter.viewState.setStep(R.string.payment_card_unavailable)
                    }
                    PaymentMethod.SBP -> if (forced) {
                        presenter.startPayment(paymentMethod)
                    } else {
                        presenter.viewState.setStep(R.string.payment_sbp_unavailable)
                    }
                }
            }
        })
        // If the view has no context, the amount is left unset but the button still switches to
        // SUCCESS.
        payView.context?.let { payView.setAmount(amount.toRuble(it)) }
        fineBinding.payButton.setType(ProgressPayButton.State.SUCCESS)
    }

    override fun showPaymentDetails(message: String?, code: Int?, noSupport: Boolean) {
        if (noSupport) {
            // The counter is bumped only when noSupport is set. Other errors leave it unchanged.
            fineBinding.payButton.retryCount++
        }
        // The fallback message can itself be null if the fragment is detached.
        fineBinding.payButton.setErrorMessage(message ?: getContext()?.getString(R.string.common_load_error))
        fineBinding.payButton.setErrorCode(code)
        fineBinding.payButton.setType(ProgressPayButton.State.ERROR)
    }

    override fun showFine(fine: Fine) {
        val discountInfo = fine.discountInfo
        val totalAmount  = fine.fineAmount
        val amountToPay  = fine.amountToPay
        // Return before touching any view, because every amount below needs a context to format.
        val context      = getContext() ?: return

        with(fineBinding) {
            // A missing offence time is formatted as 0L rather than skipped.
            tvDate.text = DateFormatter.format(fine.offenceTime ?: 0L, "dd.MM.yy")
            // Savings are the full amount minus what remains to pay, for example 1000 - 600 = 400.
            tvSavings.text = (totalAmount - amountToPay).toRuble(context)
            tvPayable.text = amountToPay.toRuble(context)
            tvTotal.text = totalAmount.toRuble(context)
            // For example, 600 of 1000 gives 100 - 60 = 40. A zero total divides in Double, so no
            // exception is thrown, and the clamp below bounds the result.
            val progress = 100 - (amountToPay.toDouble() / totalAmount * 100).toInt()
            // The bar never shows empty or full. Any value outside 10..90 is pinned to the nearer
            // bound.
            progressBar.progress = progress.coerceIn(10, 90)
            tvDiscountHint.visibility = if (fine.isDiscountActive()) View.VISIBLE else View.GONE
            // discountPercent may be null and is still passed into the format string.
            tvDiscountHint.text = context.getString(R.string.fines_info_discount_hint, discountInfo?.discountPercent)
            tvDiscountSum.visibility = if (fine.isDiscountActive()) View.VISIBLE else View.GONE
            // With no discount info, the struck-through sum shows zero.
            tvDiscountSum.text = (discountInfo?.fullAmount ?: 0L).toRuble(context)
            tvDiscountSum.paintStrikeThrough()

            payButton.setListener(object : ProgressPayButton.Listener {
                override fun onRetry()   = supportPresenter.openSupport()
                override fun onSupport() {
                    val presenter = presenter
                    // The reload is launched in the presenter's scope, not the fragment's.
                    presenter.presenterScope.launch { presenter.loadPaymentTypes() }
                }
            })
        }
    }

    /**
     * Every listed id must exist in the layout. The first missing one throws with its resource
     * name.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): FineInfoBinding {
        val view = inflater.inflate(R.layout.fine_info, container, false)
        val gEnd = BindingViews.findChildViewById<Guideline>(view, R.id.guideline2)
            ?: return missingId(view, R.id.guideline2)
        val gStart = BindingViews.findChildViewById<Guideline>(view, R.id.guideline5)
            ?: return missingId(view, R.id.guideline5)
        val payButton = BindingViews.findChildViewById<ProgressPayButton>(view, R.id.pay_button)
            ?: return missingId(view, R.id.pay_button)
        val progressBar = BindingViews.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: return missingId(view, R.id.progress_bar)
        val tvSavings = BindingViews.findChildViewById<TextView>(view, R.id.tv_savings)
            ?: return missingId(view, R.id.tv_savings)
        val tvPayable = BindingViews.findChildViewById<TextView>(view, R.id.tv_payable)
            ?: return missingId(view, R.id.tv_payable)
        val tvDiscountHint = BindingViews.findChildViewById<TextView>(view, R.id.tv_discount_hint)
            ?: return missingId(view, R.id.tv_discount_hint)
        val tvTotal = BindingViews.findChildViewById<TextView>(view, R.id.tv_total)
            ?: return missingId(view, R.id.tv_total)
        val tvBillDate = BindingViews.findChildViewById<TextView>(view, R.id.tv_bill_date)
            ?: return missingId(view, R.id.tv_bill_date)
        val tvBillLabel = BindingViews.findChildViewById<TextView>(view, R.id.tv_bill_label)
            ?: return missingId(view, R.id.tv_bill_label)
        val tvPayableLabel = BindingViews.findChildViewById<TextView>(view, R.id.tv_payable_label)
            ?: return missingId(view, R.id.tv_payable_label)
        val tvTotalLabel = BindingViews.findChildViewById<TextView>(view, R.id.tv_total_label)
            ?: return missingId(view, R.id.tv_total_label)
        val tvProgressHint = BindingViews.findChildViewById<TextView>(view, R.id.tv_progress_hint)
            ?: return missingId(view, R.id.tv_progress_hint)
        val tvSavingsLabel = BindingViews.findChildViewById<TextView>(view, R.id.tv_savings_label)
            ?: return missingId(view, R.id.tv_savings_label)
        val tvPayableHint = BindingViews.findChildViewById<TextView>(view, R.id.tv_payable_hint)
            ?: return missingId(view, R.id.tv_payable_hint)

        // Arguments are positional, so their order must follow FineInfoBinding's constructor. The
        // layout root must be a ConstraintLayout, or the cast throws.
        return FineInfoBinding(
            view as ConstraintLayout,
            payButton,
            progressBar,
            tvSavings,
            tvPayable,
            tvTotal,
            tvBillDate,
            tvPayableLabel,
            tvTotalLabel
        )
    }

    /**
     * Returning Nothing lets this be used after "?: return" in createView.
     */
    private fun missingId(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Does nothing when the fragment has no activity.
     */
    override fun setStep(message: Int) {
        val ctx = activity ?: return
        val builder = DialogBuilder2(ctx)
        builder.setTitle(R.string.common_error)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.common_ok, DismissOnClickListener())
        // Both flags are needed: this blocks the back button, and the one below blocks outside
        // touches.
        builder.params.cancelable = false
        val holder = builder.create()
        holder.setCanceledOnTouchOutside(false)
        holder.show()
    }

    override fun hideLoading() {
        fineBinding.payButton.setType(ProgressPayButton.State.LOADING)
    }

    /**
     * The first successful read is cached. A failed read is not cached, so it is retried on the
     * next access.
     */
    class ArgsDelegate(fragment: Fragment) : PropertyDelegate<ArgsHolder, InfoArgs>(fragment) {
        private var cachedArgs: InfoArgs? = null

        override operator fun getValue(thisRef: ArgsHolder, property: KProperty<*>): InfoArgs {
            val cached = cachedArgs
            if (cached == null) {
                val arguments = (storage as Fragment).arguments
                val args = if (arguments != null) {
                    try {
                        // The class loader is set so that InfoArgs can be resolved while
                        // unparcelling.
                        arguments.classLoader = InfoArgs::class.java.classLoader
                        BundleParcels.getParcelable(arguments, "args_key", InfoArgs::class.java)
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
                throw IllegalArgumentException("Required value was null.")
            }
            return cached
        }
    }

    /**
     * Any Parcelable other than InfoArgs fails the cast. A value that ArgsDelegate has already
     * cached is not replaced.
     */
    override fun setArgs(args: Parcelable) {
        FragmentArgs.putArgs(argsDelegate.storage as Fragment, args as InfoArgs)
    }
    override fun getArgs45() = args
}
