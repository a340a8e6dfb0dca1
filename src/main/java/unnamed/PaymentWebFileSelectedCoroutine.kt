/*
 * Runs as a coroutine body that uploads the chosen file's path and Uri through the presenter's
 * navigator, passing true and null.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

import ru.syredex.android.payment.web.PaymentWebPresenter

internal class PaymentWebFileSelectedCoroutine(
	private val presenter: PaymentWebPresenter,
	private val path: String,
	private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		presenter.navigator.uploadFile(path, uri, true, null)
	}
}
