/*
 * A bottom-sheet dialog that sends its two button taps to a Moxy presenter and carries out the
 * presenter's close and dismiss commands. The sheet is forced fully open each time it is shown.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import moxy.ktx.moxyPresenter

import ru.syredex.android.common.app.App
import ru.syredex.android.taxes.details.partialtaxpayinfo.PartialTaxPayInfoPresenter

class PartialTaxPayInfoDialog :
    ViewBindingDialogFragment<PartialTaxPayInfoBinding>(),
    PartialTaxPayInfoView {

    /**
     * Created through the app component and kept by Moxy, so the same presenter outlives
     * configuration changes.
     */
    private val presenter: PartialTaxPayInfoPresenter
            by moxyPresenter { App.appComponent.partialTaxPayInfoPresenter() }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PartialTaxPayInfoBinding {
        return PartialTaxPayInfoBinding.inflate(inflater, container, false)
    }

    /**
     * Delivers an empty fragment result before dismissing so the caller can tell closing from
     * dismissView, which sends no result.
     */
    override fun onClose() {
        deliverFragmentResult(Bundle.EMPTY)
        dismiss()
    }

    override fun dismissView() {
        dismiss()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // The cast holds only when the base fragment builds a BottomSheetDialog, and it throws
            // ClassCastException otherwise.
            val bottomSheetDialog = it as BottomSheetDialog
            // Expanded on show so the sheet does not open at its default collapsed height.
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnPayOnline.setOnClickListener { presenter.onPayClick() }
        binding.btnPayLater.setOnClickListener { presenter.onLaterClick() }
    }
}
