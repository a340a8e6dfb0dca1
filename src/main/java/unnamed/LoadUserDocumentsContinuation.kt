/*
 * Loads the transports with the presenter's loader and stores the result on the presenter.
 */
package unnamed

import ru.syredex.android.fines.list.dialog.HasNotMyFinePresenter

class LoadUserDocumentsContinuation(private val presenter: HasNotMyFinePresenter) {
    suspend operator fun invoke() {
        presenter.vehicleData = presenter.transportsLoader.loadTransportsDlInn()
    }
}
