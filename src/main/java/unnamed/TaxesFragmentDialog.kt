/*
 * Shows a two-button bottom sheet whose texts come from fixed string resources and whose actions
 * go to an OsagoInfoPresenter. The presenter is built from App.appComponent providers and given
 * the car and policy numbers from the fragment arguments. Its view callbacks open a follow-up
 * dialog and then close this sheet.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.feed.osagonotifications.dialogs.InvalidatePolicyDialog
import ru.syredex.android.feed.osagonotifications.dialogs.info.OsagoInfoPresenter

class TaxesFragmentDialog : DynamicWidgetBottomSheet(), OsagoInfoView {

    @get:StringRes
    override val titleTextRes = 2131953272
    @get:StringRes
    override val messageTextRes = 2131953271
    @get:StringRes
    override val firstButtonTextRes = 2131953273
    @get:StringRes
    override val secondButtonTextRes = 2131953270

    /**
     * The factory runs when moxy creates the presenter, so the arguments are read at that moment;
     * a missing key leaves the number null.
     */
    private val presenter: OsagoInfoPresenter by moxyPresenter {
        val component = App.appComponent
        OsagoInfoPresenter(
            component.apiProvider.get(),
            StringKeyedSource(component.apiProvider.get()),
            component.navigatorProvider.get(),
            component.fineSyncModelProvider.get(),
            component.eventTrackerProvider.get(),
            component.dispatchersProvider.get()
        ).apply {
            // The sheet is opened with both numbers under these keys.
            carNumber = arguments?.getString("carNumber")
            policyNumber = arguments?.getString("policyNumber")
        }
    }

    override fun showInvalidatePolicyDialog() {
        // The next dialog goes to the parent manager, so it is not owned by this sheet and stays
        // after dismiss().
        InvalidatePolicyDialog().show(parentFragmentManager, null)
        dismiss()
    }

    override fun showRemovedCarDialog(carNumber: String) {
        RemovedCarDialog().apply {
            // The car number is passed on under "carNumber", the same key this sheet's own
            // arguments use.
            arguments = bundleOf("carNumber" to carNumber)
        }.show(parentFragmentManager, null)
        dismiss()
    }

    override fun showError() {
        ErrorDialogFragment().show(parentFragmentManager, null)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the second button is restyled, with a tint and a text color from fixed resources.
        binding.secondButton.apply {
            AppUtils.setBackgroundTintRes(this, 2131099716)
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
