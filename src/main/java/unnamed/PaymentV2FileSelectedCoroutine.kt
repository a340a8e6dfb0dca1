/*
 * Runs as a coroutine body that uploads the chosen file's path and Uri through the presenter's
 * preferences, passing true and null.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

import ru.syredex.android.payment_v2.web.PaymentV2WebPresenter

internal class PaymentV2FileSelectedCoroutine(
	private val presenter: PaymentV2WebPresenter,
	private val path: String,
	private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		presenter.preferences.uploadFile(path, uri, true, null)
	}
}
