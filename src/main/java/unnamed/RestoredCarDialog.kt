/*
 * Bottom sheet that forwards its two button taps to a moxy presenter and renders whatever the
 * presenter asks for through the OsagoPhotoView callbacks. Depending on the callback it fills in
 * the message text, dismisses itself, or opens another dialog on the same fragment manager and
 * then dismisses itself.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.feed.osagonotifications.dialogs.restoredcar.RestoredCarPresenter

internal class RestoredCarDialog : 
    DynamicWidgetBottomSheet(),
    OsagoPhotoView {

    companion object

    /**
     * Built once by moxy; carNumber comes from the "carNumber" argument and becomes an empty
     * string when that argument is missing.
     */
    private val presenter: RestoredCarPresenter by moxyPresenter {
        val component = App.appComponent
        RestoredCarPresenter(
            StringKeyedSource(component.apiProvider.get()),
            component.navigatorProvider.get(),
            component.eventTrackerProvider.get()
        ).apply { carNumber = requireArguments().getString("carNumber").orEmpty() }
    }

    override val titleTextRes: Int = R.string.dialog_crash_notify_title

    override val messageTextRes: Int = R.string.dialog_restored_car_notify_description

    override val firstButtonTextRes: Int = R.string.dialog_restored_car_notify_left_button

    override val secondButtonTextRes: Int = R.string.dialog_restored_car_notify_right_button

    override fun showPhoto(uri: String) {
        // The uri is passed as the format argument of the message string.
        binding.messageText.text = getString(messageTextRes, uri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            firstButton.setOnClickListener { presenter.onClick() }
            secondButton.setOnClickListener { presenter.removeCar() }
        }
    }

    override fun close() {
        dismiss()
    }

    override fun showProgress() {
        ErrorDialogFragment().show(parentFragmentManager, null)
        dismiss()
    }

    override fun showTitle(carNumber: String) {
        // The next dialog gets the car number under the same "carNumber" key that this dialog
        // reads for its presenter, and it is shown before this sheet dismisses itself.
        RemovedCarDialog().apply {
            arguments = bundleOf("carNumber" to carNumber)
            show(this@RestoredCarDialog.parentFragmentManager, null)
        }
        dismiss()
    }
}
