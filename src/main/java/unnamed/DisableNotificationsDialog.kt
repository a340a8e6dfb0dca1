/*
 * A bottom sheet that asks the user to turn off OSAGO notifications, wires its two buttons to a
 * presenter and acts on the presenter's view callbacks. The presenter is created lazily through
 * moxyPresenter. It gets a function that calls the API's disable method on an IO thread and
 * delivers the result on the main thread, along with the navigator and event tracker from the app
 * component. Both success callbacks open DisabledNotificationsDialog with a list of sources and
 * then dismiss this sheet, and showError replaces the sheet with an ErrorDialogFragment in the
 * same way.
 */
package unnamed

import android.os.Bundle
import android.view.View

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App

import ru.syredex.android.R
import ru.syredex.android.feed.osagonotifications.dialogs.info.DisableNotificationsPresenter

class DisableNotificationsDialog : DynamicWidgetBottomSheet(), DisableNotificationsView {

    private val presenter by moxyPresenter {
        val component = App.appComponent
        val api = component.apiProvider.get()
        DisableNotificationsPresenter(
            { cars ->
                api.disableOsagoNotificationsCompletable(cars)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            },
            component.navigatorProvider.get(),
            component.eventTrackerProvider.get()
        ).apply {
            // The sheet is opened with the selected car and all the notified cars under these keys.
            selectedCar = arguments?.getString("selectedCarNumber").orEmpty()
            // If there are no arguments, the presenter gets an empty string and an empty list
            // instead of null.
            notifiedCars = arguments?.getStringArrayList("carNumbers").orEmpty()
        }
    }

    override val titleTextRes: Int = R.string.title_disable_notifications_dialog
    override val messageTextRes: Int = R.string.msg_disable_notifications_dialog
    override val firstButtonTextRes: Int = R.string.action_disable_notifications_dialog
    override val secondButtonTextRes: Int = R.string.hint_disable_notifications_dialog

    override fun showDisabledNotificationsForAllCars(sources: List<String>) {
        // The follow-up dialog is shown on the parent manager before this sheet dismisses itself,
        // so it stays on screen after the sheet is gone.
        DisabledNotificationsDialog.newInstance(sources).show(parentFragmentManager, null)
        dismiss()
    }

    override fun showDisabledNotificationsForSelectedCar(source: String) {
        // The single car is wrapped in a one-element list so both cases use the same dialog
        // factory.
        DisabledNotificationsDialog.newInstance(listOf(source))
            .show(parentFragmentManager, null)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second button is restyled here because the base sheet creates the binding before
        // this point.
        AppUtils.setBackgroundTintRes(binding.secondButton, R.color.black)
        binding.secondButton.setTextColor(requireContext().getColor(R.color.text_grey))
        binding.firstButton.setOnClickListener { presenter.setDisableNotificationListener() }
        binding.secondButton.setOnClickListener { presenter.setNotificationsDisabledWarningConfirmation() }
    }

    override fun showError() {
        ErrorDialogFragment().show(parentFragmentManager, null)
        dismiss()
    }

    /**
     * The car string fills the format argument of the first button's text resource.
     */
    override fun setSelectedCar(disable: String) {
        binding.firstButton.text = getString(firstButtonTextRes, disable)
    }

    companion object
}
