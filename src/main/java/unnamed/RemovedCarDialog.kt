/*
 * Bottom sheet that asks whether to restore a removed car and delegates the decision to
 * RemovedCarPresenter. The presenter gets a restore call that subscribes on the io scheduler and
 * delivers results on the main thread, plus injected navigation, sync and tracking dependencies.
 * The confirm button goes to the presenter, which answers through the view methods: setTitle,
 * showRestoredCar, showError or close.
 */
package unnamed

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App

import ru.syredex.android.R
import ru.syredex.android.feed.osagonotifications.dialogs.removedcar.RemovedCarPresenter

class RemovedCarDialog : DynamicWidgetBottomSheet(), RemovedCarView {

    /**
     * moxyPresenter builds the presenter inside this lambda and keeps it tied to the Moxy
     * lifecycle, so the fragment's arguments must already be set when it runs.
     */
    private val presenter: RemovedCarPresenter by moxyPresenter {
        val component = App.appComponent
        val api = component.apiProvider.get()
        RemovedCarPresenter(
            { carNumber ->
                api.restoreOsagoVehicleCompletable(carNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            },
            component.navigatorProvider.get(),
            component.fineSyncModelProvider.get(),
            component.roadSyncModelProvider.get(),
            component.eventTrackerProvider.get()
        ).apply { carNumber = requireArguments().getString("carNumber").orEmpty() }
    }
    override val titleTextRes: Int = R.string.osago_removed_car_title
    override val messageTextRes: Int = R.string.osago_removed_car_message
    override val firstButtonTextRes: Int = R.string.osago_removed_car_confirm
    override val secondButtonTextRes: Int = R.string.cancel
    override fun setTitle(carNumber: String) {
        with(binding) {
            // The car number fills the format argument of the title string.
            titleText.text = getString(titleTextRes, carNumber)
        }
    }

    override fun showRestoredCar(carNumber: String) {
        // The follow-up dialog is shown on the parent fragment manager before this sheet dismisses
        // itself, so it stays open after this sheet is gone; it receives the number under the same
        // "carNumber" key.
        RestoredCarDialog().run {
            arguments = bundleOf("carNumber" to carNumber)
            show(parentFragmentManager, null)
        }
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            firstButton.setOnClickListener { presenter.onConfirmClicked() }
            secondButton.setOnClickListener { dismiss() }
        }
    }

    override fun close() {
        dismiss()
    }

    /**
     * The error dialog also goes to the parent manager, then this sheet closes.
     */
    override fun showError() {
        ErrorDialogFragment().show(parentFragmentManager, null)
        dismiss()
    }

    companion object

}
