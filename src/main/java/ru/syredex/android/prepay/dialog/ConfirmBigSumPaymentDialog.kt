/*
 * Shows a bottom sheet that asks the user to confirm a large payment, with the sum, card, payer
 * and a count text filled in by a Moxy presenter. The presenter is built lazily from the fragment
 * arguments made by createArgs, and it drives the view through the show methods. The pay, cancel
 * and details buttons pass their clicks to it. The presenter then opens the web payment screen
 * directly, goes through FakeAutoPaymentBottomDialog, or closes the sheet. Views are reached
 * through a binding that exists only between onCreateView and onDestroyView.
 */
package ru.syredex.android.prepay.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import qn.ConfirmBigSumPaymentView
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.payment.PaymentFragment
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.uin.entity.UinInfoNumberData
import unnamed.getDrawableCompat
import xj.ConfirmBigSumPaymentBinding

class ConfirmBigSumPaymentDialog : MvpBottomSheetDialogFragment(), ConfirmBigSumPaymentView {

    // Methods
    // ------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent bottom-sheet theme has to be set here in onCreate, before the dialog is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.AppBottomSheetTransparentDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ConfirmBigSumPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            payBtn.setOnClickListener(::onConfirmClick)
            cancelBtn.setOnClickListener(::onCancelClick)
            seeDetailsBtn.setOnClickListener(::onDetailsClick)
        }
    }

    override fun onDestroyView() {
        // Clearing the binding stops the fragment from holding destroyed views; any later binding
        // access throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs only when the dialog is canceled, by back press or an outside tap, and not when
        // close() dismisses it, so the presenter learns about a dismissal the user did not
        // confirm.
        presenter.onDismiss()
    }

    override fun showSum(sum: String) {
        binding.sumTv.text = sum
    }

    override fun showCard(card: String, icon: Int) {
        binding.cardTv.text = card
        // An icon of 0 means no drawable, and any drawable already on the text view stays as it
        // was.
        if (icon != 0) {
            binding.cardTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                requireContext().getDrawableCompat(icon),
                null,
                null,
                null,
            )
        }
    }

    override fun showPayer(payer: String) {
        binding.payerTv.text = payer
    }

    override fun showQuantityText(resId: Int, count: Int) {
        // The count is passed twice: once to pick the plural form and once as the format argument,
        // so a count of 3 selects the form for 3 and puts "3" into it.
        binding.countTv.text = resources.getQuantityString(resId, count, count)
    }

    override fun openPayment(paymentData: PaymentData, uinInfo: UinInfoNumberData?) {
        findNavController().navigate(
            R.id.action_confirmBigSumDialog_to_paymentFragment,
            PaymentFragment.createArguments(
                paymentData = paymentData,
                uinInfoNumberData = uinInfo,
                paymentType = PaymentFragment.PaymentType.PAYMENT_TYPE_WEB
            )
        )
    }

    override fun openAutoPayment(paymentData: PaymentData, uinInfo: UinInfoNumberData?) {
        // The auto-payment path does not pay here; it opens FakeAutoPaymentBottomDialog with the
        // same payment and UIN data, and that dialog later opens the web payment screen.
        findNavController().navigate(
            R.id.action_confirmBigSumDialog_to_fakeAutoPaymentBottomDialog,
            FakeAutoPaymentBottomDialog.createArgs(paymentData, uinInfo)
        )
    }

    override fun close() {
        // Unlike a cancel, this dismissal does not trigger onCancel, so presenter.onDismiss is not
        // called.
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        presenter.onConfirm()
    }

    private fun onCancelClick(view: View) {
        presenter.onCancel()
    }

    private fun onDetailsClick(view: View) {
        presenter.onDetails()
    }

    // Presenter
    // ------------------------------------------------------------------------------------------

    private val presenter by moxyPresenter {
        App.appComponent().confirmBigSumPaymentPresenter().apply {
            // When no arguments are set, an empty Bundle is passed so the presenter never gets
            // null.
            setArguments(arguments ?: Bundle.EMPTY)
        }
    }

    // Object
    // ------------------------------------------------------------------------------------------

    private var _binding: ConfirmBigSumPaymentBinding? = null
    /**
     * The non-null assertion throws if a view method runs before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    // Arguments
    // ------------------------------------------------------------------------------------------

    companion object ConfirmBigSumPaymentArgs {
        fun createArgs(
            paymentData: PaymentData,
            cardNumber: String,
            cardIcon: Int?,
            uinInfo: UinInfoNumberData?,
            isAutoPaymentTest: Boolean
        ): Bundle {
            // A null cardIcon or uinInfo is stored as a null value under its key.
            return bundleOf(
                "payment_data" to paymentData,
                "card_number" to cardNumber,
                "card_icon" to cardIcon,
                "extra_uin_info" to uinInfo,
                "extra_is_auto_payment_test" to isAutoPaymentTest
            )
        }
    }

}
