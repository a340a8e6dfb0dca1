/*
 * Sends the chosen file URI through the presenter's user session, with a context built by
 * withPdfParam from the session in its state.
 */
package unnamed

import android.net.Uri
import ru.syredex.android.receipt.ReceiptPresenter

class OnFileSelectedContinuation(private val presenter: ReceiptPresenter, private val uri: Uri) {
    suspend operator fun invoke() {
        val context = ReceiptPresenter.withPdfParam(presenter.state.userSession)

        presenter.userSession.sendFile(context, uri, true, null)
    }
}
