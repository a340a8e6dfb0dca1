/*
 * Shows a partially paid fine: its date, the amount paid, the amount left, the full amount, a
 * progress bar of the paid share, and a pay button that moves between loading, success and error
 * states. The fragment is the passive view of PartialFineInfoPresenter, which it gets from Moxy.
 * The presenter pushes the fine, the payment types and any errors into it, and the button's
 * callbacks go back to the presenter. Picking a usable payment method opens the prepay screen,
 * which replaces this activity.
 */
package ru.syredex.android.fines.details.troubles.partial

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.ui.widget.PayButtonsView
import ru.syredex.android.common.ui.widget.ProgressPayButton
import ru.syredex.android.common.ui.widget.RoundedButton
import unnamed.AppUtils
import unnamed.DateFormatter
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.payment.entities.PaymentMethod
import ru.syredex.android.prepay.PrepayActivity
import ru.syredex.android.support.SupportDialogFragment
import java.util.Locale

class PartialFineInfoFragment : BaseFragment(R.layout.fragment_partial_fine_info), PartialFineInfoView {

    private val presenter: PartialFineInfoPresenter by MoxyKtxDelegate(
        mvpDelegate,
        PartialFineInfoPresenter::class.java.name + ".presenter"
    ) {
        // The presenter reads the fine from this fragment's arguments as it is built, before the
        // view is attached and onFirstViewAttach needs that fine.
        App.getComponent().fineInfoPresenter().apply {
            readArguments(arguments)
        }
    }

    private lateinit var tvDate: TextView
    private lateinit var tvAmountPaid: TextView
    private lateinit var tvAmountWithoutDiscount: TextView
    private lateinit var tvDiscountBadge: TextView
    private lateinit var tvFullAmount: TextView
    private lateinit var tvAmountToPay: TextView
    private lateinit var pbAmount: ProgressBar
    private lateinit var payButtons: ProgressPayButton

    private var fine: Fine? = null

    // Share of the fine already paid, kept within 10..90 so the bar never looks empty or full
    private fun calculatePaidPercent(fine: Fine): Int {
        // Converting to Double keeps the fraction. With amountToPay 300 and fullAmount 1000 the
        // ratio is 30.0, so 70 is returned. With 333 of 1000 it is 33.3, truncated to 33, so 67.
        // If fullAmount is zero the quotient is infinite or NaN, and the clamp yields 10 or 90.
        val ap = fine.amountToPay.toDouble() / fine.fullAmount * 100
        return (100 - ap.toInt()).coerceIn(10, 90)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fine = arguments?.getParcelable("extra_fine")
    }

    override fun onInitView(view: View): Unit = with(view) {
        // Every show method reads these lateinit fields, so they must be bound before the
        // presenter first calls the view.
        tvDate = findViewById(R.id.tvDate)
        tvAmountPaid = findViewById(R.id.tvAmountPaid)
        tvAmountWithoutDiscount = findViewById(R.id.tvAmountWithoutDiscount)
        tvDiscountBadge = findViewById(R.id.tvDiscountBadge)
        tvFullAmount = findViewById(R.id.tvFullAmount)
        tvAmountToPay = findViewById(R.id.tvAmountToPay)
        pbAmount = findViewById(R.id.pbAmount)
        payButtons = findViewById(R.id.pay_button)
    }

    override fun showFine(fine: Fine) {
        val context = context ?: return
        // A missing date is formatted from 0L rather than left blank.
        tvDate.text = DateFormatter.format(fine.date ?: 0L, "dd.MM.yy")
        // The paid amount is derived: a fullAmount of 1000 with an amountToPay of 300 shows 700
        // paid.
        tvAmountPaid.text = AppUtils.formatAmount(fine.fullAmount - fine.amountToPay, context)
        tvAmountToPay.text = AppUtils.formatAmount(fine.amountToPay, context)
        tvFullAmount.text = AppUtils.formatAmount(fine.fullAmount, context)
        pbAmount.setProgress(calculatePaidPercent(fine))

        tvDiscountBadge.visibility = if (fine.hasDiscount) View.VISIBLE else View.GONE
        tvAmountWithoutDiscount.visibility = if (fine.hasDiscount) View.VISIBLE else View.GONE
        // The crossed-out pre-discount amount is filled and struck through on every call, but it
        // is only visible when hasDiscount is set.
        tvAmountWithoutDiscount.text = AppUtils.formatAmount(fine.amountWithoutDiscount, context)
        tvAmountWithoutDiscount.paintFlags =
            tvAmountWithoutDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Support goes through the presenter to showSupportDialog. Retry re-runs loadPayData,
        // which shows loading again.
        payButtons.setListener(object : ProgressPayButton.ActionListener {

            override fun onSupport() {
                presenter.requestSupport()
            }

            override fun onRetry() {
                presenter.loadPayData()
            }
        })
    }

    override fun showPaymentTypes(
        paymentTypes: PaymentTypesModel.PaymentTypes,
        isGooglePayReady: Boolean,
        amount: Long
    ) {
        // Fills the pay button's success layout with the loaded methods, a partial-pay title and
        // subtitle, and the amount. The last step switches the button to SUCCESS so the layout is
        // shown.
        val paymentView = payButtons.getPayButtonsView()
        paymentView.setPaymentTypes(paymentTypes, isGooglePayReady)
        paymentView.setTitle(getString(R.string.fine_bottom_bar_partial_pay).uppercase(Locale.getDefault()), true)
        paymentView.setSubtitle(getString(R.string.fine_bottom_bar_partial_pay_subtitle))
        paymentView.setBackgroundTint(R.color.button_payment)
        paymentView.setRoundButtonType(RoundedButton.ButtonType.START)

        paymentView.setOnPaymentClickListener(object : PayButtonsView.PaymentClickListener {

            // The presenter uses isEnabled to decide whether the tap opens prepay or the defects
            // dialog.
            override fun onPaymentClick(paymentMethod: PaymentMethod, isEnabled: Boolean) {
                presenter.onPaymentTypeSelected(paymentMethod, isEnabled)
            }
        })

        // The amount is set only when the payment view has a context, because formatting needs
        // one.
        paymentView.context?.let { context ->
            paymentView.setAmount(AppUtils.formatAmount(amount, context))
        }

        payButtons.setType(ProgressPayButton.State.SUCCESS)
    }

    override fun showError(message: String?, errorCode: Int?, isInternalError: Boolean) {
        // Only server-side errors call onInternalError. Other errors just get a message.
        if (isInternalError) payButtons.onInternalError()

        // Without a server message the connection-error text is used, and if the fragment is also
        // detached, null is passed. The message and code are stored on the button so that
        // showSupportDialog can read them back later.
        val errorMessage = message ?: context?.getString(R.string.error_connection)
        payButtons.setErrorMessage(errorMessage)
        payButtons.setErrorCode(errorCode)
        payButtons.setType(ProgressPayButton.State.ERROR)
    }

    override fun showLoading() {
        payButtons.setType(ProgressPayButton.State.LOADING)
    }

    override fun showDefectsDialog(message: Int) {
        activity?.let {
            // message is a string resource id chosen by the presenter. The dialog cannot be
            // cancelled by back or by an outside touch, so only the positive button closes it.
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.pay_defects_dialog_title)
                .setMessage(message)
                .setPositiveButton(R.string.pay_defects_dialog_ok) { dialog, which -> dismissDialog(dialog, which) }
                .setCancelable(false)
                .create().apply {
                    setCanceledOnTouchOutside(false)
                }.show()
        }
    }

    override fun openPrepay(fineId: Long, isGooglePay: Boolean) {
        val activity = activity ?: return
        // The analytics click event passed to prepay depends on the method: Google Pay or card.
        val prepayType = if (isGooglePay) {
            R.string.event_gpay_click
        } else {
            R.string.event_card_click
        }
        startActivity(
            PrepayActivity.createIntent(
                context = activity,
                debtType = DebtType.FINE,
                debtIds = listOf(fineId),
                screenViewEvent = R.string.event_fine_details_screen,
                buttonClickEvent = prepayType,
                isGooglePay = isGooglePay
            )
        )
        // Finishing the host activity after the launch takes this screen off the back stack, so
        // leaving prepay does not return here.
        activity.finish()
    }

    override fun showSupportDialog() {
        val context = context ?: return

        // These are the message and code that showError last stored on the button. They fill the
        // placeholders of the support message.
        val errorMessage = payButtons.getErrorMessage()
        val errorCode = payButtons.getErrorCode()

        val message = context.getString(
            R.string.progress_pay_button_support_message,
            errorMessage,
            errorCode
        )

        SupportDialogFragment.newInstance(message).show(childFragmentManager, "SendEmailDialogFragment")
    }

    companion object {

        private fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        fun newInstance(fine: Fine): PartialFineInfoFragment {
            // The key must match the one PartialFineInfoPresenter.readArguments reads, or the
            // presenter gets no fine and shows nothing.
            val args = bundleOf("extra_fine" to fine)
            val fragment = PartialFineInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
