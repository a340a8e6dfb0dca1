/*
 * Logs the select-document analytics event, then shows either a car chooser or the presenter's
 * selected car.
 */
package unnamed

import ru.syredex.android.feed.osagonotifications.dialogs.info.DisableNotificationsPresenter
import com.airbnb.lottie.model.DocumentData

class ShowCarSelectionAction(
    private val presenter: DisableNotificationsPresenter,
    private val osagoDocumentsWithCar: List<DocumentData>
) : () -> Unit {
    override fun invoke() {
        presenter.analytics.trackSelectDocumentShow()
        // Only two or more documents open the chooser; zero or one show selectedCar instead.
        if (osagoDocumentsWithCar.size > 1) {
            presenter.viewState.showCarSelection(osagoDocumentsWithCar)
        } else {
            presenter.viewState.showSelectedCar(presenter.selectedCar)
        }
    }
}
