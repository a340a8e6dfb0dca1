/*
 * Shows partial tax payment info in a bottom sheet that opens fully expanded as soon as the dialog
 * appears. Clicks on close and pay go to the presenter, which answers through finishWithResult or
 * dismissView. Only finishWithResult reports RESULT_OK to the target fragment before dismissing.
 */
package ru.syredex.android.taxes.details.partialtaxpayinfo

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App

class PartialTaxPayInfoDialog : MvpBottomSheetDialogFragment(), AutoPaymentAdapter {

    private val presenter by moxyPresenter {
        App
            .getNetworkService()
            .getPartialTaxPayInfoPresenter()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expansion waits for the show event because the sheet's container exists as the content
        // view's parent only once the dialog is shown.
        dialog.setOnShowListener {
            expandBottomSheet()
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_tax_partial_pay_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.ivClose)?.setOnClickListener {
            presenter.onCloseClick()
        }

        view.findViewById<View>(R.id.btnPay)?.setOnClickListener {
            presenter.onPayClick()
        }
    }

    override fun finishWithResult() {
        // When no target fragment is set, nothing is reported and the dialog is simply dismissed;
        // on success the result carries no data, only the request code and RESULT_OK.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        dismiss()
    }

    override fun dismissView() {
        dismiss()
    }

    private fun expandBottomSheet() {
        (view?.parent as View?)?.let {
            BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
