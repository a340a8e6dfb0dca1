package unnamed

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import moxy.ktx.moxyPresenter
import ru.syredex.android.feed.osagonotifications.dialogs.info.OsagoInfoPresenter

class TaxesFragmentDialog : IndentFragment(), OsagoInfoView {

    @get:StringRes
    override val titleTextRes = 2131953272
    @get:StringRes
    override val messageTextRes = 2131953271
    @get:StringRes
    override val firstActionRes = 2131953273
    @get:StringRes
    override val secondActionRes = 2131953270

    private val presenter: OsagoInfoPresenter by moxyPresenter { OsagoInfoPresenter() }

    /**
     * Each next dialog is shown on parentFragmentManager before this one is dismissed, so it is
     * not a child of this fragment and stays open after the dismiss.
     */
    override fun openOsagoDetails() {
        TaxesFragmentDialog2().show(parentFragmentManager, null)
        dismiss()
    }

    override fun openCarNumberDialog(carNumber: String) {
        RemovedCarDialog().apply {
            // The car number travels as an argument under the key "carNumber".
            arguments = bundleOf("carNumber" to carNumber)
        }.show(parentFragmentManager, null)
        dismiss()
    }

    override fun openPolicyDialog() {
        ErrorDialogFragment().show(parentFragmentManager, null)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restyled after super.onViewCreated so the tint and text colour set here are the last
        // ones applied.
        binding.secondButton.apply {
            ViewColors.applyTint(this, 2131099716)
            setTextColor(requireContext().getColor(2131099681))
        }

        binding.firstButton.setOnClickListener {
            presenter.openOsagoDetails()
        }

        binding.secondButton.setOnClickListener {
            presenter.sendCarNumber()
        }
    }

    companion object
}
