/*
 * Shows an informational bottom sheet on the auto-payment path, opened with payment data and
 * optional UIN info packed by createArgs. Once the dialog is shown, the sheet is forced into its
 * expanded state. Pressing the close button sends an analytics event, goes to the payment screen
 * in web mode with the same arguments, and then dismisses the sheet.
 */
package ru.syredex.android.prepay.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import lj.BaseBottomSheetDialog
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.payment.PaymentFragment
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.uin.entity.UinInfoNumberData
import ru.syredex.android.common.utils.logIfNull
import xj.FakeAutoPaymentBinding

class FakeAutoPaymentBottomDialog : BaseBottomSheetDialog<FakeAutoPaymentBinding>() {

    // Methods
    // ------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The resize theme is set in onCreate so that it applies when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogResizeTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Expansion waits for the show callback, when the content view is attached inside the
            // sheet container.
            setOnShowListener(::onSheetShow)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FakeAutoPaymentBinding {
        return FakeAutoPaymentBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.closeBtn.setOnClickListener(::onOkClick)
    }

    // Callbacks
    // ------------------------------------------------------------------------------------------

    private fun onOkClick(view: View) {
        // The event is sent before navigation, so it is recorded even if navigation throws.
        App.appComponent().analytics().sendEvent(R.string.event_prepay_auto_payment_modal_ok_click)
        openPaymentScreen()
        // The sheet is dismissed only after navigate has been called from it.
        dismiss()
    }

    // Internal
    // ------------------------------------------------------------------------------------------

    private fun onSheetShow(di: DialogInterface) {
        expandSheet()
    }

    private fun expandSheet() {
        (view?.parent as View?)?.let { sheet ->
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun openPaymentScreen() {
        // Payment data is required: the non-null assertion throws a NullPointerException when
        // "payment_data" is missing, while UIN info may be null.
        val paymentData = arguments?.getParcelable<PaymentData>("payment_data").logIfNull()!!
        val uinInfo = arguments?.getParcelable<UinInfoNumberData>("extra_uin_info")
        findNavController().navigate(
            R.id.action_fakeAutoPaymentBottomDialog_to_paymentFragment,
            PaymentFragment.createArguments(
                paymentData = paymentData,
                uinInfoNumberData = uinInfo,
                paymentType = PaymentFragment.PaymentType.PAYMENT_TYPE_WEB
            )
        )
    }

    // Arguments
    // ------------------------------------------------------------------------------------------

    companion object FakeAutoPaymentArgs {
        /**
         * These keys match the ones read in openPaymentScreen; a null uinInfo is stored as a null
         * value.
         */
        fun createArgs(paymentData: PaymentData, uinInfo: UinInfoNumberData?): Bundle {
            return bundleOf(
                "payment_data" to paymentData,
                "extra_uin_info" to uinInfo
            )
        }
    }

}
