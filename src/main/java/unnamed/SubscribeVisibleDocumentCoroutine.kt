/*
 * Collects the stream built from the visible-document setting and shows the first offer popup
 * whenever an emitted value equals the presenter's selected document.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import ru.syredex.android.taxes.list.TaxesListPresenter

class SubscribeVisibleDocumentCoroutine(private val presenter: TaxesListPresenter) {

    suspend fun CoroutineScope.run() {
        q84.i(q84.a(presenter.settings.visibleDocument)).collect {
            if (it == presenter.selectedDocument) {
                presenter.showFirstOfferPopup()
            }
        }
    }
}
